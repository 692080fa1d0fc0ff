/*
 * Wraps a dialog_progress view whose root is itself the ProgressBar, so bind needs no child
 * lookups and never reports a missing view.
 */
package com.app.mehrazi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import com.app.mehrazi.R;

/**
 * Binding for dialog_progress, whose only view is its ProgressBar root.
 */
public final class DialogProgressBinding implements ViewBinding {
    private final ProgressBar rootView;

    private DialogProgressBinding(ProgressBar rootView) {
        this.rootView = rootView;
    }

    @Override
    public ProgressBar getRoot() {
        return rootView;
    }

    public static DialogProgressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogProgressBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // With attachToRoot true, root must be non-null or addView fails.
        View view = inflater.inflate(R.layout.dialog_progress, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static DialogProgressBinding bind(View rootView) {
        // Passing a view that is not a ProgressBar fails here with a ClassCastException; no other
        // check is made.
        return new DialogProgressBinding((ProgressBar) rootView);
    }
}
