/*
 * Binds the view_ui_status layout: a FrameLayout root holding a refresh frame, an empty-state
 * LinearLayout with title and text, and a ProgressBar. Either inflate overload builds the layout
 * and passes its root to bind, which resolves all five children by id. bind stops at the first one
 * missing and throws NullPointerException with its resource name, so no binding is returned with a
 * null field.
 */
package com.app.mehrazi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.mehrazi.R;

/**
 * Binding for view_ui_status: the loading, retry and empty parts of UiStatusView.
 */
public final class ViewUiStatusBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FrameLayout vusFrameRefresh;
    public final LinearLayout vusLinearEmpty;
    public final ProgressBar vusProgressBar;
    public final TextView vusTxtText;
    public final TextView vusTxtTitle;

    private ViewUiStatusBinding(FrameLayout rootView, FrameLayout vusFrameRefresh,
            LinearLayout vusLinearEmpty, ProgressBar vusProgressBar, TextView vusTxtText,
            TextView vusTxtTitle) {
        this.rootView = rootView;
        this.vusFrameRefresh = vusFrameRefresh;
        this.vusLinearEmpty = vusLinearEmpty;
        this.vusProgressBar = vusProgressBar;
        this.vusTxtText = vusTxtText;
        this.vusTxtTitle = vusTxtTitle;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ViewUiStatusBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into LayoutParams.
        return inflate(inflater, null, false);
    }

    public static ViewUiStatusBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Passing root lets it create LayoutParams for the inflated view; attachToRoot is false
        // here, so the inflated view, not root, is what bind receives.
        View view = inflater.inflate(R.layout.view_ui_status, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static ViewUiStatusBinding bind(View rootView) {
        // Lookups run vusFrameRefresh, vusLinearEmpty, vusProgressBar, vusTxtText, vusTxtTitle; id
        // keeps the last one tried, so after a break it names the first absent view.
        int id;
        missingId:
        {
            id = R.id.vusFrameRefresh;
            FrameLayout vusFrameRefresh = ViewBindings.findChildViewById(rootView, id);
            if (vusFrameRefresh == null) {
                break missingId;
            }
            id = R.id.vusLinearEmpty;
            LinearLayout vusLinearEmpty = ViewBindings.findChildViewById(rootView, id);
            if (vusLinearEmpty == null) {
                break missingId;
            }
            id = R.id.vusProgressBar;
            ProgressBar vusProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (vusProgressBar == null) {
                break missingId;
            }
            id = R.id.vusTxtText;
            TextView vusTxtText = ViewBindings.findChildViewById(rootView, id);
            if (vusTxtText == null) {
                break missingId;
            }
            id = R.id.vusTxtTitle;
            TextView vusTxtTitle = ViewBindings.findChildViewById(rootView, id);
            if (vusTxtTitle == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the layout's root is not a FrameLayout.
            return new ViewUiStatusBinding((FrameLayout) rootView, vusFrameRefresh, vusLinearEmpty,
                    vusProgressBar, vusTxtText, vusTxtTitle);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
