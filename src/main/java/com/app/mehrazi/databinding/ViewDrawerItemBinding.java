/*
 * Binds the view_drawer_item layout: a title with an image on each side inside a LinearLayout.
 * Both inflate overloads end in bind, which casts the root and then looks up imgLeft, imgRight and
 * txtTitle in that order. It throws NullPointerException with the resource name of the first one
 * not found. A returned binding therefore has all five fields set.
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
 * Binding for view_drawer_item, whose root is itself linearParent.
 */
public final class ViewDrawerItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView imgLeft;
    public final ImageView imgRight;
    public final LinearLayout linearParent;
    public final TextView txtTitle;

    private ViewDrawerItemBinding(LinearLayout rootView, ImageView imgLeft, ImageView imgRight,
            LinearLayout linearParent, TextView txtTitle) {
        this.rootView = rootView;
        this.imgLeft = imgLeft;
        this.imgRight = imgRight;
        this.linearParent = linearParent;
        this.txtTitle = txtTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewDrawerItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewDrawerItemBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Inflating against root without attaching gives the item root's LayoutParams yet returns
        // the item itself. The item is added to root only when attachToRoot is true, and root must
        // then be non-null.
        View view = inflater.inflate(R.layout.view_drawer_item, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static ViewDrawerItemBinding bind(View rootView) {
        // Tracks which id is being looked up, so the message after a break names the missing view.
        int id;
        // A root that is not a LinearLayout throws ClassCastException here, before any child is
        // checked.
        LinearLayout linearParent = (LinearLayout) rootView;
        missingId:
        {
            id = R.id.imgLeft;
            ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
            if (imgLeft == null) {
                break missingId;
            }
            id = R.id.imgRight;
            ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
            if (imgRight == null) {
                break missingId;
            }
            id = R.id.txtTitle;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }
            return new ViewDrawerItemBinding(linearParent, imgLeft, imgRight, linearParent,
                    txtTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
