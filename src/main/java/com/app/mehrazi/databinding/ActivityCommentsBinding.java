/*
 * Binds the views of the activity_comments layout. inflate builds the view tree, and bind finds
 * the toolbar, list and status view by id. bind returns one holder whose public fields are all
 * non-null, or throws at the first id it cannot find.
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
import com.app.mehrazi.ui.custom_view.UiStatusView;

public final class ActivityCommentsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LayoutToolbarBinding layoutToolbar;
    public final RecyclerView recyclerView;
    public final UiStatusView uiStatusView;

    private ActivityCommentsBinding(LinearLayout rootView, LayoutToolbarBinding layoutToolbar,
            RecyclerView recyclerView, UiStatusView uiStatusView) {
        this.rootView = rootView;
        this.layoutToolbar = layoutToolbar;
        this.recyclerView = recyclerView;
        this.uiStatusView = uiStatusView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityCommentsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCommentsBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // The parent is passed only so the inflater can derive layout params for it. Attaching is
        // done by hand below, so root must be non-null whenever attachToRoot is true.
        View view = inflater.inflate(R.layout.activity_comments, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static ActivityCommentsBinding bind(View rootView) {
        int id;
        // Any failed lookup breaks out with id still holding that id, so the message names the
        // first missing view. For example, a missing list yields a name like
        // package:id/recyclerView.
        missingId:
        {
            id = R.id.layoutToolbar;
            View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
            if (layoutToolbar == null) {
                break missingId;
            }
            // The toolbar include is wrapped in its own binding before the later lookups run.
            LayoutToolbarBinding binding_layoutToolbar = LayoutToolbarBinding.bind(layoutToolbar);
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
            // The cast fails with ClassCastException if the layout root is not a LinearLayout.
            return new ActivityCommentsBinding((LinearLayout) rootView, binding_layoutToolbar,
                    recyclerView, uiStatusView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
