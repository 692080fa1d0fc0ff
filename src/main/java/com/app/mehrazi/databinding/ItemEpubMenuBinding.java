/*
 * Binds item_epub_menu, a layout that is a single TextView, so the whole row is that one view.
 * bind does no child lookups: it casts the given view and passes it as both the root and txtTitle,
 * so the two fields hold the same object.
 */
package com.app.mehrazi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.app.mehrazi.R;

/**
 * Binding for item_epub_menu, whose root is the TextView txtTitle.
 */
public final class ItemEpubMenuBinding implements ViewBinding {
    private final TextView rootView;
    public final TextView txtTitle;

    private ItemEpubMenuBinding(TextView rootView, TextView txtTitle) {
        this.rootView = rootView;
        this.txtTitle = txtTitle;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static ItemEpubMenuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemEpubMenuBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // root is passed only for layout params, and the view is attached by hand below, so
        // attachToRoot true needs a non-null root.
        View view = inflater.inflate(R.layout.item_epub_menu, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static ItemEpubMenuBinding bind(View rootView) {
        // Throws ClassCastException if rootView is not a TextView; no id is checked, so no
        // missing-view error can occur.
        TextView txtTitle = (TextView) rootView;
        return new ItemEpubMenuBinding(txtTitle, txtTitle);
    }
}
