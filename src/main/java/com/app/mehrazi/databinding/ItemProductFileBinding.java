/*
 * Binds an item_product_file row: three text views under a FrameLayout root that also serves as
 * frameClick. Both inflate overloads pass into bind, which casts the root, looks up txtDesc,
 * txtTitle and txtType in order, and throws at the first one absent. The binding shares the root
 * object between rootView and frameClick.
 */
package com.app.mehrazi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.mehrazi.R;

/**
 * Binding for item_product_file, whose root FrameLayout is frameClick.
 */
public final class ItemProductFileBinding implements ViewBinding {
    /**
     * Backs getRoot(); it is the same object as frameClick.
     */
    private final FrameLayout rootView;
    public final FrameLayout frameClick;
    public final TextView txtDesc;
    public final TextView txtTitle;
    public final TextView txtType;

    private ItemProductFileBinding(FrameLayout rootView, FrameLayout frameClick, TextView txtDesc,
            TextView txtTitle, TextView txtType) {
        this.rootView = rootView;
        this.frameClick = frameClick;
        this.txtDesc = txtDesc;
        this.txtTitle = txtTitle;
        this.txtType = txtType;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ItemProductFileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemProductFileBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // root is given so layout params can be built, but attaching is left to the addView below,
        // which needs root to be non-null when attachToRoot is true.
        View view = inflater.inflate(R.layout.item_product_file, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static ItemProductFileBinding bind(View rootView) {
        int id;
        // The cast precedes the lookups, so a wrong root type throws ClassCastException before any
        // id is checked.
        FrameLayout frameClick = (FrameLayout) rootView;
        // Each lookup first records its id. A break then carries the first missing one out;
        // txtDesc is checked before txtTitle and txtType.
        missingId:
        {
            id = R.id.txtDesc;
            TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
            if (txtDesc == null) {
                break missingId;
            }
            id = R.id.txtTitle;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }
            id = R.id.txtType;
            TextView txtType = ViewBindings.findChildViewById(rootView, id);
            if (txtType == null) {
                break missingId;
            }
            return new ItemProductFileBinding(frameClick, frameClick, txtDesc, txtTitle, txtType);
        }
        // Turns the failing id into a resource name; the message of the NullPointerException
        // includes it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
