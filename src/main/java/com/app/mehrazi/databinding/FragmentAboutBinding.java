/*
 * Holds the views of an inflated fragment_about tree: a FrameLayout root, a FloatingActionButton
 * and a TextView. The inflate methods build the tree, optionally add it to a parent, and call
 * bind. bind looks up both children by ID and returns the binding, or throws a
 * NullPointerException carrying the resource name of whichever is missing first.
 */
package com.app.mehrazi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.mehrazi.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding for fragment_about: the about text and the Instagram button.
 */
public final class FragmentAboutBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FloatingActionButton fabInstagram;
    public final TextView txtText;

    private FragmentAboutBinding(FrameLayout rootView, FloatingActionButton fabInstagram,
            TextView txtText) {
        this.rootView = rootView;
        this.fabInstagram = fabInstagram;
        this.txtText = txtText;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentAboutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentAboutBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // attachToRoot is not passed to the inflater. With it true, root must be non-null because
        // addView is called on it directly.
        View view = inflater.inflate(R.layout.fragment_about, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static FragmentAboutBinding bind(View rootView) {
        int id;
        missingId:
        {
            // fabInstagram is checked before txtText, so if both are missing the message names
            // fabInstagram.
            id = R.id.fabInstagram;
            FloatingActionButton fabInstagram = ViewBindings.findChildViewById(rootView, id);
            if (fabInstagram == null) {
                break missingId;
            }
            id = R.id.txtText;
            TextView txtText = ViewBindings.findChildViewById(rootView, id);
            if (txtText == null) {
                break missingId;
            }
            // A root that is not a FrameLayout fails here with a ClassCastException.
            return new FragmentAboutBinding((FrameLayout) rootView, fabInstagram, txtText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
