/*
 * Holds the views of an inflated fragment_search tree: the LinearLayout root, an EditText, two
 * ImageViews, a RecyclerView and a UiStatusView. Both inflate overloads build the tree and call
 * bind, which looks up the five children by ID in field order. The binding is created only when
 * every lookup succeeds. Otherwise a NullPointerException is thrown carrying the resource name of
 * the first view not found.
 */
package com.app.mehrazi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.mehrazi.R;
import com.app.mehrazi.ui.custom_view.UiStatusView;

/**
 * Binding for fragment_search: search bar, result list and status view.
 */
public final class FragmentSearchBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final EditText edtSearch;
    public final ImageView imgClear;
    public final ImageView imgSearch;
    public final RecyclerView recyclerView;
    public final UiStatusView uiStatusView;

    private FragmentSearchBinding(LinearLayout rootView, EditText edtSearch, ImageView imgClear,
            ImageView imgSearch, RecyclerView recyclerView, UiStatusView uiStatusView) {
        this.rootView = rootView;
        this.edtSearch = edtSearch;
        this.imgClear = imgClear;
        this.imgSearch = imgSearch;
        this.recyclerView = recyclerView;
        this.uiStatusView = uiStatusView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSearchBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // The inflater never attaches here; root, if non-null, only supplies layout parameters. It
        // must be non-null when attachToRoot is true because addView is called on it.
        View view = inflater.inflate(R.layout.fragment_search, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static FragmentSearchBinding bind(View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path, with id still
        // set to the ID that was searched last.
        missingId:
        {
            id = R.id.edtSearch;
            EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
            if (edtSearch == null) {
                break missingId;
            }
            // imgClear is looked up before imgSearch, so when both are missing the message names
            // imgClear.
            id = R.id.imgClear;
            ImageView imgClear = ViewBindings.findChildViewById(rootView, id);
            if (imgClear == null) {
                break missingId;
            }
            id = R.id.imgSearch;
            ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
            if (imgSearch == null) {
                break missingId;
            }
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
            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new FragmentSearchBinding((LinearLayout) rootView, edtSearch, imgClear,
                    imgSearch, recyclerView, uiStatusView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
