/*
 * Gives typed access to an item_option row: an icon and a title inside a LinearLayout root. Both
 * inflate overloads route into bind, which casts the root first, then finds imgIcon and txtTitle
 * under it, and builds the binding only when both exist. The same LinearLayout is passed as
 * rootView and as linearParent, so getRoot() and linearParent return one object.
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
 * Binding for item_option, whose root LinearLayout is linearParent.
 */
public final class ItemOptionBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView imgIcon;
    public final LinearLayout linearParent;
    public final TextView txtTitle;

    private ItemOptionBinding(LinearLayout rootView, ImageView imgIcon, LinearLayout linearParent,
            TextView txtTitle) {
        this.rootView = rootView;
        this.imgIcon = imgIcon;
        this.linearParent = linearParent;
        this.txtTitle = txtTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemOptionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemOptionBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Inflates with root for layout params but never lets the inflater attach. The explicit
        // addView below does that, so attachToRoot true requires a non-null root.
        View view = inflater.inflate(R.layout.item_option, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static ItemOptionBinding bind(View rootView) {
        int id;
        // The cast runs before any lookup, so a wrong root type throws ClassCastException even
        // when both children are present.
        LinearLayout linearParent = (LinearLayout) rootView;
        // id is set before each lookup, so a break reports the child that failed. imgIcon is
        // checked first, so if both children are absent, only imgIcon is named.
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
            return new ItemOptionBinding(linearParent, imgIcon, linearParent, txtTitle);
        }
        // Converts the id to its resource name for the message; the thrown exception is a
        // NullPointerException carrying that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
