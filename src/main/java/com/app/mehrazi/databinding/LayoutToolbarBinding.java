/*
 * Binds layout_toolbar: a back image and a title text inside a LinearLayout root. Both inflate
 * overloads reach bind, which finds imgBack and then txtToolbarTitle by id and builds the binding
 * only when both exist. If either is missing, it throws naming the first one not found. The root
 * is cast only when the binding is constructed.
 */
package com.app.mehrazi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.mehrazi.R;

/**
 * Binding for layout_toolbar, reached through the layoutToolbar include of the screens.
 */
public final class LayoutToolbarBinding implements ViewBinding {
    /**
     * Held as a LinearLayout so getRoot() returns the typed root without a cast.
     */
    private final LinearLayout rootView;
    public final ImageView imgBack;
    public final TextView txtToolbarTitle;

    private LayoutToolbarBinding(LinearLayout rootView, ImageView imgBack, TextView txtToolbarTitle) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.txtToolbarTitle = txtToolbarTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutToolbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutToolbarBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // root is passed for layout params only; attaching happens below and fails on a null root
        // when attachToRoot is true.
        View view = inflater.inflate(R.layout.layout_toolbar, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static LayoutToolbarBinding bind(View rootView) {
        int id;
        // id is set before each lookup, so a break reports imgBack if it is missing and
        // txtToolbarTitle only when imgBack was found.
        missingId:
        {
            id = R.id.imgBack;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }
            id = R.id.txtToolbarTitle;
            TextView txtToolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtToolbarTitle == null) {
                break missingId;
            }
            // The cast happens after both lookups, so a missing child is reported before a wrong
            // root type would be.
            return new LayoutToolbarBinding((LinearLayout) rootView, imgBack, txtToolbarTitle);
        }
        // Converts the id to a resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
