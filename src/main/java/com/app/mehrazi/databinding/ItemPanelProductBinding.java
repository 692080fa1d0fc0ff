/*
 * Binds an item_panel_product row: a cover image, a more icon and four text views under a
 * LinearLayout root. Both inflate overloads lead to bind, which casts the root, then resolves the
 * six children in a fixed order and throws at the first one not found. The root is stored twice,
 * as rootView and as linearParent, so both refer to one object. The fields are final and set only
 * in the private constructor, so every binding comes from bind.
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
 * Binding for item_panel_product, whose root LinearLayout is linearParent.
 */
public final class ItemPanelProductBinding implements ViewBinding {
    /**
     * Backs getRoot(); it holds the same instance as linearParent.
     */
    private final LinearLayout rootView;
    public final ImageView imgCover;
    public final ImageView imgMore;
    public final LinearLayout linearParent;
    public final TextView txtCategory;
    public final TextView txtPrice;
    public final TextView txtStatus;
    public final TextView txtTitle;

    private ItemPanelProductBinding(LinearLayout rootView, ImageView imgCover, ImageView imgMore,
            LinearLayout linearParent, TextView txtCategory, TextView txtPrice, TextView txtStatus,
            TextView txtTitle) {
        this.rootView = rootView;
        this.imgCover = imgCover;
        this.imgMore = imgMore;
        this.linearParent = linearParent;
        this.txtCategory = txtCategory;
        this.txtPrice = txtPrice;
        this.txtStatus = txtStatus;
        this.txtTitle = txtTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemPanelProductBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemPanelProductBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // root gives layout params without attaching; the explicit addView below attaches, which
        // fails on a null root when attachToRoot is true.
        View view = inflater.inflate(R.layout.item_panel_product, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static ItemPanelProductBinding bind(View rootView) {
        int id;
        // Cast before the lookups, so a root of another type fails with ClassCastException before
        // any child is checked.
        LinearLayout linearParent = (LinearLayout) rootView;
        // Lookup order is imgCover, imgMore, txtCategory, txtPrice, txtStatus, txtTitle. If, for
        // example, txtPrice and txtTitle are both absent, the break at txtPrice leaves id on
        // txtPrice, and only that id is reported.
        missingId:
        {
            id = R.id.imgCover;
            ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
            if (imgCover == null) {
                break missingId;
            }
            id = R.id.imgMore;
            ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
            if (imgMore == null) {
                break missingId;
            }
            id = R.id.txtCategory;
            TextView txtCategory = ViewBindings.findChildViewById(rootView, id);
            if (txtCategory == null) {
                break missingId;
            }
            id = R.id.txtPrice;
            TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
            if (txtPrice == null) {
                break missingId;
            }
            id = R.id.txtStatus;
            TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
            if (txtStatus == null) {
                break missingId;
            }
            id = R.id.txtTitle;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }
            // The constructor is reached only when all six lookups returned non-null, so no field
            // of a built binding is null.
            return new ItemPanelProductBinding(linearParent, imgCover, imgMore, linearParent,
                    txtCategory, txtPrice, txtStatus, txtTitle);
        }
        // Maps the id to its resource name; the NullPointerException carries it in its message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
