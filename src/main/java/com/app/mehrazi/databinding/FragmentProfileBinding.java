/*
 * Wraps an inflated fragment_profile tree, exposing its LinearLayout root, three DrawerItemView
 * rows and two TextViews for name and mobile. The inflate overloads create the tree, add it to a
 * parent only on request, and pass it to bind. bind resolves the five children one by one in field
 * order and returns a binding only when all are found. The first lookup that returns null ends the
 * search, and its ID is reported in a NullPointerException.
 */
package com.app.mehrazi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.mehrazi.R;
import com.app.mehrazi.ui.custom_view.DrawerItemView;

/**
 * Binding for fragment_profile: user name and mobile, and the profile rows.
 */
public final class FragmentProfileBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final DrawerItemView divFavorites;
    public final DrawerItemView divLogout;
    public final DrawerItemView divMyPanel;
    public final TextView txtProfileMobile;
    public final TextView txtProfileName;

    private FragmentProfileBinding(LinearLayout rootView, DrawerItemView divFavorites,
            DrawerItemView divLogout, DrawerItemView divMyPanel, TextView txtProfileMobile,
            TextView txtProfileName) {
        this.rootView = rootView;
        this.divFavorites = divFavorites;
        this.divLogout = divLogout;
        this.divMyPanel = divMyPanel;
        this.txtProfileMobile = txtProfileMobile;
        this.txtProfileName = txtProfileName;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentProfileBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // root is used here only for layout parameters. The explicit addView below requires it to
        // be non-null when attachToRoot is true.
        View view = inflater.inflate(R.layout.fragment_profile, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static FragmentProfileBinding bind(View rootView) {
        int id;
        // Each step sets id first, so after a break it still names the missing view. For example,
        // if divLogout is absent, divMyPanel and the text views are never looked up and the
        // message names divLogout.
        missingId:
        {
            id = R.id.divFavorites;
            DrawerItemView divFavorites = ViewBindings.findChildViewById(rootView, id);
            if (divFavorites == null) {
                break missingId;
            }
            id = R.id.divLogout;
            DrawerItemView divLogout = ViewBindings.findChildViewById(rootView, id);
            if (divLogout == null) {
                break missingId;
            }
            id = R.id.divMyPanel;
            DrawerItemView divMyPanel = ViewBindings.findChildViewById(rootView, id);
            if (divMyPanel == null) {
                break missingId;
            }
            id = R.id.txtProfileMobile;
            TextView txtProfileMobile = ViewBindings.findChildViewById(rootView, id);
            if (txtProfileMobile == null) {
                break missingId;
            }
            id = R.id.txtProfileName;
            TextView txtProfileName = ViewBindings.findChildViewById(rootView, id);
            if (txtProfileName == null) {
                break missingId;
            }
            // A root that is not a LinearLayout makes this cast throw ClassCastException, even
            // after all lookups have succeeded.
            return new FragmentProfileBinding((LinearLayout) rootView, divFavorites, divLogout,
                    divMyPanel, txtProfileMobile, txtProfileName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
