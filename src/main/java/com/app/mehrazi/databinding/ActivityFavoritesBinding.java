/*
 * Binds the views of the activity_favorites layout. inflate builds the tree, and bind resolves the
 * toolbar, list and status view by id. bind returns one holder with every public field non-null,
 * or throws at the first absent id.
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

public final class ActivityFavoritesBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LayoutToolbarBinding layoutToolbar;
    public final RecyclerView recyclerView;
    public final UiStatusView uiStatusView;

    private ActivityFavoritesBinding(LinearLayout rootView, LayoutToolbarBinding layoutToolbar,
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

    /**
     * Produces an unattached view with no parent layout params.
     */
    public static ActivityFavoritesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFavoritesBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // The parent only shapes the layout params. The view is attached below, so root cannot be
        // null when attachToRoot is true.
        View view = inflater.inflate(R.layout.activity_favorites, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static ActivityFavoritesBinding bind(View rootView) {
        int id;
        // On any null lookup, control breaks out with id set to the failing one. A missing status
        // view, for example, yields a message naming package:id/uiStatusView.
        missingId:
        {
            id = R.id.layoutToolbar;
            View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
            if (layoutToolbar == null) {
                break missingId;
            }
            // The included toolbar root becomes a nested binding before the remaining ids are
            // checked.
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
            // Requires the layout root to be a LinearLayout, or the cast throws
            // ClassCastException.
            return new ActivityFavoritesBinding((LinearLayout) rootView, binding_layoutToolbar,
                    recyclerView, uiStatusView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
