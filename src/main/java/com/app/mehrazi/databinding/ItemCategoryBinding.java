/*
 * Binds an inflated item_category tree whose FrameLayout root serves as frameClick, with an
 * ImageView and a TextView found beneath it. bind casts the root first, then looks up the two
 * children in order. It builds the binding, or throws naming the first child not found.
 */
package com.app.mehrazi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.mehrazi.R;

/**
 * Binding for item_category, whose root FrameLayout is frameClick.
 */
public final class ItemCategoryBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FrameLayout frameClick;
    public final ImageView imgIcon;
    public final TextView txtTitle;

    private ItemCategoryBinding(FrameLayout rootView, FrameLayout frameClick, ImageView imgIcon,
            TextView txtTitle) {
        this.rootView = rootView;
        this.frameClick = frameClick;
        this.imgIcon = imgIcon;
        this.txtTitle = txtTitle;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ItemCategoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemCategoryBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // With attachToRoot true, root must be non-null since addView is called on it.
        View view = inflater.inflate(R.layout.item_category, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static ItemCategoryBinding bind(View rootView) {
        int id;
        // The root cannot be fetched by ID because findChildViewById only searches descendants, so
        // it is cast directly. A root of another type throws ClassCastException before any lookup.
        FrameLayout frameClick = (FrameLayout) rootView;
        missingId:
        {
            id = R.id.imgIcon;
            ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgIcon == null) {
                break missingId;
            }
            id = R.id.txtTitle;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }
            // frameClick fills both the rootView and frameClick slots, so getRoot returns the same
            // object as frameClick.
            return new ItemCategoryBinding(frameClick, frameClick, imgIcon, txtTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
