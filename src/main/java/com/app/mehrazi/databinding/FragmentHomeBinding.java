/*
 * Gives typed access to an inflated fragment_home tree: the FrameLayout root, a RecyclerView and a
 * UiStatusView. inflate creates the tree unattached, adds it to root only when asked, and calls
 * bind. bind looks up both children in order and returns the binding, or throws naming the first
 * one missing.
 */
package com.app.mehrazi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.mehrazi.R;
import com.app.mehrazi.ui.custom_view.UiStatusView;

/**
 * Binding for fragment_home: list and status view.
 */
public final class FragmentHomeBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final RecyclerView recyclerView;
    public final UiStatusView uiStatusView;

    private FragmentHomeBinding(FrameLayout rootView, RecyclerView recyclerView,
            UiStatusView uiStatusView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.uiStatusView = uiStatusView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Passing false keeps the inflater from attaching while still letting a non-null root set
        // layout parameters. attachToRoot true with a null root would fail at addView.
        View view = inflater.inflate(R.layout.fragment_home, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static FragmentHomeBinding bind(View rootView) {
        int id;
        missingId:
        {
            // If recyclerView is missing, uiStatusView is never looked up and the message names
            // recyclerView.
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.uiStatusView;
            UiStatusView uiStatusView = ViewBindings.findChildViewById(rootView, id);
            if (uiStatusView == null) {
                break missingId;
            }
            return new FragmentHomeBinding((FrameLayout) rootView, recyclerView, uiStatusView);
        }
        // The thrown exception is a NullPointerException whose message appends the full resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
