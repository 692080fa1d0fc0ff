/*
 * Binds the views of the activity_image_full_screen layout. bind resolves a back image and a cover
 * image by id under a FrameLayout root, and returns a holder with both non-null or throws if
 * either is absent.
 */
package com.app.mehrazi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.mehrazi.R;

public final class ActivityImageFullScreenBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ImageView imgBack;
    public final ImageView imgCover;

    private ActivityImageFullScreenBinding(FrameLayout rootView, ImageView imgBack,
            ImageView imgCover) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.imgCover = imgCover;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityImageFullScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityImageFullScreenBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // root only supplies layout params. Attaching is done by the addView below, which needs a
        // non-null root when attachToRoot is true.
        View view = inflater.inflate(R.layout.activity_image_full_screen, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static ActivityImageFullScreenBinding bind(View rootView) {
        int id;
        // A failed lookup breaks out with id left at that id. If only imgCover is missing, the
        // message ends in id/imgCover.
        missingId:
        {
            id = R.id.imgBack;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }
            id = R.id.imgCover;
            ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
            if (imgCover == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a FrameLayout.
            return new ActivityImageFullScreenBinding((FrameLayout) rootView, imgBack, imgCover);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
