/*
 * Binds item_font, a layout made of one TextView that is both the root and txtName. Both inflate
 * overloads lead to bind, which only casts the view and stores it in both fields, so getRoot() and
 * txtName are one object.
 */
package com.app.mehrazi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.app.mehrazi.R;

/**
 * Binding for item_font, whose root is the TextView txtName.
 */
public final class ItemFontBinding implements ViewBinding {
    private final TextView rootView;
    public final TextView txtName;

    private ItemFontBinding(TextView rootView, TextView txtName) {
        this.rootView = rootView;
        this.txtName = txtName;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static ItemFontBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemFontBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // root supplies layout params only; attaching happens below, which needs a non-null root
        // when attachToRoot is true.
        View view = inflater.inflate(R.layout.item_font, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static ItemFontBinding bind(View rootView) {
        // A root that is not a TextView fails here with ClassCastException; no id lookup is made.
        TextView txtName = (TextView) rootView;
        return new ItemFontBinding(txtName, txtName);
    }
}
