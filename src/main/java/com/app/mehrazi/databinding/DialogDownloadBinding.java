/*
 * Maps the download dialog's progress bar and three text views to fields. inflate builds
 * dialog_download and passes the root to bind. bind resolves the views by id in order and throws,
 * naming the first missing id, if any is absent.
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
 * Binding for dialog_download; progressBar is horizontal with max 100.
 */
public final class DialogDownloadBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * The fields are final and set once by the private constructor, so a returned binding never
     * has a null field.
     */
    public final ProgressBar progressBar;
    public final TextView txtCancel;
    public final TextView txtPercent;
    public final TextView txtTitle;

    private DialogDownloadBinding(LinearLayout rootView, ProgressBar progressBar,
            TextView txtCancel, TextView txtPercent, TextView txtTitle) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.txtCancel = txtCancel;
        this.txtPercent = txtPercent;
        this.txtTitle = txtTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogDownloadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * root may be null only when attachToRoot is false, since attaching calls root.addView.
     */
    public static DialogDownloadBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        View view = inflater.inflate(R.layout.dialog_download, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    /**
     * Each lookup sets id first. If txtPercent is missing, for example, the break leaves id at
     * R.id.txtPercent, and getResourceName turns it into a readable name for the exception.
     */
    public static DialogDownloadBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.txtCancel;
            TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
            if (txtCancel == null) {
                break missingId;
            }
            id = R.id.txtPercent;
            TextView txtPercent = ViewBindings.findChildViewById(rootView, id);
            if (txtPercent == null) {
                break missingId;
            }
            id = R.id.txtTitle;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }
            // The cast assumes the dialog layout's root is a LinearLayout.
            return new DialogDownloadBinding((LinearLayout) rootView, progressBar, txtCancel,
                    txtPercent, txtTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
