/*
 * Binds an inflated fragment_slide tree whose root is a CardView and whose one looked-up child is
 * an ImageView. bind casts the root first, then finds the image by ID, and throws with its
 * resource name if it is absent.
 */
package com.app.mehrazi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.mehrazi.R;

/**
 * Binding for fragment_slide, whose root is the CardView cardParent; rootView and cardParent are
 * the same object.
 */
public final class FragmentSlideBinding implements ViewBinding {
    private final CardView rootView;
    public final CardView cardParent;
    public final ImageView imgCover;

    private FragmentSlideBinding(CardView rootView, CardView cardParent, ImageView imgCover) {
        this.rootView = rootView;
        this.cardParent = cardParent;
        this.imgCover = imgCover;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    public static FragmentSlideBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSlideBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // root must be non-null when attachToRoot is true, since addView is called on it directly.
        View view = inflater.inflate(R.layout.fragment_slide, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static FragmentSlideBinding bind(View rootView) {
        int id;
        // The root is taken by cast instead of by lookup because findChildViewById searches only
        // below rootView. A root that is not a CardView throws ClassCastException here, before any
        // lookup.
        CardView cardParent = (CardView) rootView;
        missingId:
        {
            id = R.id.imgCover;
            ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
            if (imgCover == null) {
                break missingId;
            }
            // The same CardView is passed twice, filling both rootView and cardParent.
            return new FragmentSlideBinding(cardParent, cardParent, imgCover);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
