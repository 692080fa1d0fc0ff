/*
 * Binds the views of the activity_deposit_requests layout. inflate builds the tree, and bind finds
 * the toolbar, list, swipe-to-refresh container and status view by id, in that order. The result
 * is one immutable holder whose public fields are all non-null. The first id that cannot be found
 * aborts binding with an exception.
 */
package com.app.mehrazi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.mehrazi.R;
import com.app.mehrazi.ui.custom_view.UiStatusView;

public final class ActivityDepositRequestsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LayoutToolbarBinding layoutToolbar;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final UiStatusView uiStatusView;

    private ActivityDepositRequestsBinding(LinearLayout rootView,
            LayoutToolbarBinding layoutToolbar, RecyclerView recyclerView,
            SwipeRefreshLayout swipeRefresh, UiStatusView uiStatusView) {
        this.rootView = rootView;
        this.layoutToolbar = layoutToolbar;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.uiStatusView = uiStatusView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached, with no parent layout params.
     */
    public static ActivityDepositRequestsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityDepositRequestsBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Passing root with false only lets the inflater build layout params suited to that
        // parent. The addView below does the attaching, so root must be non-null when attachToRoot
        // is true.
        View view = inflater.inflate(R.layout.activity_deposit_requests, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static ActivityDepositRequestsBinding bind(View rootView) {
        int id;
        // Each null check breaks out with id left at the failing id. If swipeRefresh is absent,
        // for instance, the message ends in its resource name, of the form
        // package:id/swipeRefresh.
        missingId:
        {
            id = R.id.layoutToolbar;
            View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
            if (layoutToolbar == null) {
                break missingId;
            }
            LayoutToolbarBinding binding_layoutToolbar = LayoutToolbarBinding.bind(layoutToolbar);
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }
            id = R.id.uiStatusView;
            UiStatusView uiStatusView = ViewBindings.findChildViewById(rootView, id);
            if (uiStatusView == null) {
                break missingId;
            }
            // The cast assumes the layout root is a LinearLayout. Any other root throws
            // ClassCastException here, after all lookups have succeeded.
            return new ActivityDepositRequestsBinding((LinearLayout) rootView,
                    binding_layoutToolbar, recyclerView, swipeRefresh, uiStatusView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
