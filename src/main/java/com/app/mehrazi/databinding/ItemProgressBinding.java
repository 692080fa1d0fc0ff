/*
 * Binds item_progress, a layout that is a single ProgressBar, so the binding carries only its
 * root. Both inflate overloads reach bind, which performs no lookups and only casts the view.
 */
package com.app.mehrazi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import com.app.mehrazi.R;

/**
 * Binding for item_progress, the loading row; it has only its root.
 */
public final class ItemProgressBinding implements ViewBinding {
    private final ProgressBar rootView;

    private ItemProgressBinding(ProgressBar rootView) {
        this.rootView = rootView;
    }

    @Override
    public ProgressBar getRoot() {
        return rootView;
    }

    public static ItemProgressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemProgressBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // root provides layout params only; the view is attached below, so attachToRoot true needs
        // a non-null root.
        View view = inflater.inflate(R.layout.item_progress, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static ItemProgressBinding bind(View rootView) {
        // Throws ClassCastException if the view is not a ProgressBar; there is no missing-id path.
        return new ItemProgressBinding((ProgressBar) rootView);
    }
}
