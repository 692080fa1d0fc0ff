/*
 * Binds an inflated item_comment tree: its FrameLayout root, held as frameParent, plus a nested
 * FrameLayout frameClick and three TextViews for content, date and name. The inflate overloads
 * create the tree and call bind. bind casts the root, then looks up the four children in order. It
 * returns the binding only when all exist, and otherwise throws with the resource name of the
 * first one missing.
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

/**
 * Binding for item_comment, whose root FrameLayout is frameParent.
 */
public final class ItemCommentBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FrameLayout frameClick;
    public final FrameLayout frameParent;
    public final TextView txtContent;
    public final TextView txtDate;
    public final TextView txtName;

    private ItemCommentBinding(FrameLayout rootView, FrameLayout frameClick,
            FrameLayout frameParent, TextView txtContent, TextView txtDate, TextView txtName) {
        this.rootView = rootView;
        this.frameClick = frameClick;
        this.frameParent = frameParent;
        this.txtContent = txtContent;
        this.txtDate = txtDate;
        this.txtName = txtName;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ItemCommentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemCommentBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Requires a non-null root when attachToRoot is true.
        View view = inflater.inflate(R.layout.item_comment, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static ItemCommentBinding bind(View rootView) {
        int id;
        // The root is taken by cast since findChildViewById searches only below rootView. A root
        // that is not a FrameLayout throws ClassCastException before any lookup.
        FrameLayout frameParent = (FrameLayout) rootView;
        missingId:
        {
            // Unlike frameParent, frameClick is a separate view found beneath the root, so it can
            // be missing and trigger the error path.
            id = R.id.frameClick;
            FrameLayout frameClick = ViewBindings.findChildViewById(rootView, id);
            if (frameClick == null) {
                break missingId;
            }
            id = R.id.txtContent;
            TextView txtContent = ViewBindings.findChildViewById(rootView, id);
            if (txtContent == null) {
                break missingId;
            }
            id = R.id.txtDate;
            TextView txtDate = ViewBindings.findChildViewById(rootView, id);
            if (txtDate == null) {
                break missingId;
            }
            id = R.id.txtName;
            TextView txtName = ViewBindings.findChildViewById(rootView, id);
            if (txtName == null) {
                break missingId;
            }
            // frameParent is passed for both rootView and frameParent, so getRoot returns the same
            // object as frameParent.
            return new ItemCommentBinding(frameParent, frameClick, frameParent, txtContent, txtDate,
                    txtName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
