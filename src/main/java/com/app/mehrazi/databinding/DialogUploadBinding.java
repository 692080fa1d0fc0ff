/*
 * Exposes the root LinearLayout, the ProgressBar and the percentage TextView of an inflated
 * dialog_upload tree. inflate creates the tree and passes it to bind. bind resolves the two
 * children in order and fails with a NullPointerException naming the first one not found.
 */
package com.app.mehrazi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.mehrazi.R;

/**
 * Binding for dialog_upload; progressBar is horizontal with max 100.
 */
public final class DialogUploadBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ProgressBar progressBar;
    public final TextView txtPercent;

    private DialogUploadBinding(LinearLayout rootView, ProgressBar progressBar,
            TextView txtPercent) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.txtPercent = txtPercent;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogUploadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogUploadBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // The tree is inflated unattached, with a possibly null root, and added only on request.
        // So attachToRoot true needs a non-null root.
        View view = inflater.inflate(R.layout.dialog_upload, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static DialogUploadBinding bind(View rootView) {
        int id;
        missingId:
        {
            // findChildViewById searches only below rootView, so the root itself can never match
            // these IDs.
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.txtPercent;
            TextView txtPercent = ViewBindings.findChildViewById(rootView, id);
            if (txtPercent == null) {
                break missingId;
            }
            return new DialogUploadBinding((LinearLayout) rootView, progressBar, txtPercent);
        }
        // This line is reached only through a break, so id holds a value set in the block above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
