/*
 * Binds the products screen layout to typed fields: an included toolbar, a RecyclerView and a
 * status view. inflate creates the layout and passes it to bind, which finds each view by id and
 * fails with the name of the first one missing.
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

/**
 * Binding for activity_products: included toolbar, paged product list and status view.
 */
public final class ActivityProductsBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * A nested binding, created from the included toolbar view by LayoutToolbarBinding.bind.
     */
    public final LayoutToolbarBinding layoutToolbar;
    public final RecyclerView recyclerView;
    public final UiStatusView uiStatusView;

    private ActivityProductsBinding(LinearLayout rootView, LayoutToolbarBinding layoutToolbar,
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

    public static ActivityProductsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityProductsBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Inflated unattached and added by hand, so bind receives the layout root itself. root
        // must be non-null when attachToRoot is true.
        View view = inflater.inflate(R.layout.activity_products, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    /**
     * Looks views up in the order toolbar, list, status view. id tracks the current lookup, so the
     * exception names the first view that is absent.
     */
    public static ActivityProductsBinding bind(View rootView) {
        int id;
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
            id = R.id.uiStatusView;
            UiStatusView uiStatusView = ViewBindings.findChildViewById(rootView, id);
            if (uiStatusView == null) {
                break missingId;
            }
            // The cast assumes the layout's root is a LinearLayout, matching the field type.
            return new ActivityProductsBinding((LinearLayout) rootView, binding_layoutToolbar,
                    recyclerView, uiStatusView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
