/*
 * Binds an item_product card whose FrameLayout root, kept as frameClick, holds a cover image and
 * three text views. Both inflate overloads finish in bind, which casts the root, then resolves
 * imgCover, txtPrice, txtPurchased and txtTitle in that order. It builds the binding only if all
 * four are found and otherwise throws with the first missing id. The root object fills both
 * rootView and frameClick.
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
 * Binding for item_product, whose root FrameLayout is frameClick.
 */
public final class ItemProductBinding implements ViewBinding {
    /**
     * Returned by getRoot(); the same instance as frameClick.
     */
    private final FrameLayout rootView;
    public final FrameLayout frameClick;
    public final ImageView imgCover;
    public final TextView txtPrice;
    public final TextView txtPurchased;
    public final TextView txtTitle;

    private ItemProductBinding(FrameLayout rootView, FrameLayout frameClick, ImageView imgCover,
            TextView txtPrice, TextView txtPurchased, TextView txtTitle) {
        this.rootView = rootView;
        this.frameClick = frameClick;
        this.imgCover = imgCover;
        this.txtPrice = txtPrice;
        this.txtPurchased = txtPurchased;
        this.txtTitle = txtTitle;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ItemProductBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemProductBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // root is used for layout params only; attaching is done below by addView, so a null root
        // with attachToRoot true fails there.
        View view = inflater.inflate(R.layout.item_product, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static ItemProductBinding bind(View rootView) {
        int id;
        // Cast up front: a root that is not a FrameLayout throws ClassCastException before any
        // child lookup.
        FrameLayout frameClick = (FrameLayout) rootView;
        // id is assigned before each lookup so the failing step's id survives the break. With
        // imgCover present but txtPrice absent, the message names txtPrice.
        missingId:
        {
            id = R.id.imgCover;
            ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
            if (imgCover == null) {
                break missingId;
            }
            id = R.id.txtPrice;
            TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
            if (txtPrice == null) {
                break missingId;
            }
            id = R.id.txtPurchased;
            TextView txtPurchased = ViewBindings.findChildViewById(rootView, id);
            if (txtPurchased == null) {
                break missingId;
            }
            id = R.id.txtTitle;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }
            // Reached only when every lookup found its view, so all fields of the result are
            // non-null.
            return new ItemProductBinding(frameClick, frameClick, imgCover, txtPrice, txtPurchased,
                    txtTitle);
        }
        // Resolves the id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
