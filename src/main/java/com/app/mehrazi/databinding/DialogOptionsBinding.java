/*
 * Wraps an inflated dialog_options view tree and exposes its root LinearLayout and its
 * RecyclerView as fields. Both inflate overloads build the tree and end in bind. bind looks up the
 * child by ID and either returns a new binding or throws with the resource name of the missing
 * view.
 */
package com.app.mehrazi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.mehrazi.R;

/**
 * Binding for dialog_options: a list of options.
 */
public final class DialogOptionsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RecyclerView recyclerView;

    private DialogOptionsBinding(LinearLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogOptionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogOptionsBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Passing false here still lets a non-null root supply layout parameters. Attaching is
        // done separately below, so root must be non-null when attachToRoot is true.
        View view = inflater.inflate(R.layout.dialog_options, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static DialogOptionsBinding bind(View rootView) {
        int id;
        missingId:
        {
            // The ID is stored before the lookup so that, after the break, id names the view that
            // was absent.
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            return new DialogOptionsBinding((LinearLayout) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
