/*
 * Binds the views of the activity_detail layout. inflate builds the tree from the resource, and
 * bind resolves eighteen child views by id, in the same order as the constructor parameters, then
 * wraps them in one immutable holder. The holder groups frames, images, containers, two lists,
 * text views and a status view, each exposed as a public final field typed to its widget class.
 * Every public field is non-null after bind returns. The first id that cannot be found stops
 * binding with an exception naming it.
 */
package com.app.mehrazi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.mehrazi.R;
import com.app.mehrazi.ui.custom_view.UiStatusView;

public final class ActivityDetailBinding implements ViewBinding {
    /**
     * Root of the inflated tree, exposed only through getRoot. It is not one of the eighteen
     * looked-up children.
     */
    private final LinearLayout rootView;
    public final FrameLayout frameToolbar;
    public final FrameLayout frameToolbarBack;
    public final ImageView imgBack;
    public final ImageView imgCover;
    public final ImageView imgFavorite;
    public final ImageView imgShare;
    public final LinearLayout linearComment;
    public final NestedScrollView nestedContent;
    public final RecyclerView recyclerComments;
    public final RecyclerView recyclerFiles;
    public final TextView txtAllComments;
    public final TextView txtBuy;
    public final TextView txtCommentSubmit;
    public final TextView txtDesc;
    public final TextView txtPrice;
    public final TextView txtTitle;
    public final TextView txtToolbarTitle;
    public final UiStatusView uiStatusView;

    /**
     * Private, so instances come only from bind, which makes sure every argument is non-null.
     */
    private ActivityDetailBinding(LinearLayout rootView, FrameLayout frameToolbar,
            FrameLayout frameToolbarBack, ImageView imgBack, ImageView imgCover,
            ImageView imgFavorite, ImageView imgShare, LinearLayout linearComment,
            NestedScrollView nestedContent, RecyclerView recyclerComments,
            RecyclerView recyclerFiles, TextView txtAllComments, TextView txtBuy,
            TextView txtCommentSubmit, TextView txtDesc, TextView txtPrice, TextView txtTitle,
            TextView txtToolbarTitle, UiStatusView uiStatusView) {
        this.rootView = rootView;
        this.frameToolbar = frameToolbar;
        this.frameToolbarBack = frameToolbarBack;
        this.imgBack = imgBack;
        this.imgCover = imgCover;
        this.imgFavorite = imgFavorite;
        this.imgShare = imgShare;
        this.linearComment = linearComment;
        this.nestedContent = nestedContent;
        this.recyclerComments = recyclerComments;
        this.recyclerFiles = recyclerFiles;
        this.txtAllComments = txtAllComments;
        this.txtBuy = txtBuy;
        this.txtCommentSubmit = txtCommentSubmit;
        this.txtDesc = txtDesc;
        this.txtPrice = txtPrice;
        this.txtTitle = txtTitle;
        this.txtToolbarTitle = txtToolbarTitle;
        this.uiStatusView = uiStatusView;
    }

    @Override
    public LinearLayout getRoot() {
        // Narrows the ViewBinding return type to LinearLayout, so callers need no cast.
        return rootView;
    }

    /**
     * Inflates with no parent, so the view gets no parent-derived layout params and is returned
     * unattached.
     */
    public static ActivityDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityDetailBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Passing root with attachToRoot false lets the inflater build layout params matching that
        // parent, while leaving attachment to the explicit addView below. Calling with
        // attachToRoot true and a null root would fail at addView.
        View view = inflater.inflate(R.layout.activity_detail, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        // bind runs after any attaching, so the lookups see the same tree either way.
        return bind(view);
    }

    /**
     * Checks run top to bottom and stop at the first absent id. When several views are missing,
     * only the earliest in this order is reported.
     */
    public static ActivityDetailBinding bind(View rootView) {
        int id;
        // Every failed check breaks out of this labeled block with id still holding the id just
        // tried. The code after the block turns it into a resource name.
        missingId:
        {
            id = R.id.frameToolbar;
            FrameLayout frameToolbar = ViewBindings.findChildViewById(rootView, id);
            if (frameToolbar == null) {
                break missingId;
            }
            id = R.id.frameToolbarBack;
            FrameLayout frameToolbarBack = ViewBindings.findChildViewById(rootView, id);
            if (frameToolbarBack == null) {
                break missingId;
            }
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
            id = R.id.imgFavorite;
            ImageView imgFavorite = ViewBindings.findChildViewById(rootView, id);
            if (imgFavorite == null) {
                break missingId;
            }
            id = R.id.imgShare;
            ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
            if (imgShare == null) {
                break missingId;
            }
            id = R.id.linearComment;
            LinearLayout linearComment = ViewBindings.findChildViewById(rootView, id);
            if (linearComment == null) {
                break missingId;
            }
            id = R.id.nestedContent;
            // The NestedScrollView is resolved like any other child; no scroll state is read or
            // set during binding.
            NestedScrollView nestedContent = ViewBindings.findChildViewById(rootView, id);
            if (nestedContent == null) {
                break missingId;
            }
            id = R.id.recyclerComments;
            RecyclerView recyclerComments = ViewBindings.findChildViewById(rootView, id);
            if (recyclerComments == null) {
                break missingId;
            }
            id = R.id.recyclerFiles;
            RecyclerView recyclerFiles = ViewBindings.findChildViewById(rootView, id);
            if (recyclerFiles == null) {
                break missingId;
            }
            id = R.id.txtAllComments;
            TextView txtAllComments = ViewBindings.findChildViewById(rootView, id);
            if (txtAllComments == null) {
                break missingId;
            }
            id = R.id.txtBuy;
            TextView txtBuy = ViewBindings.findChildViewById(rootView, id);
            if (txtBuy == null) {
                break missingId;
            }
            id = R.id.txtCommentSubmit;
            TextView txtCommentSubmit = ViewBindings.findChildViewById(rootView, id);
            if (txtCommentSubmit == null) {
                break missingId;
            }
            id = R.id.txtDesc;
            TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
            if (txtDesc == null) {
                break missingId;
            }
            id = R.id.txtPrice;
            TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
            if (txtPrice == null) {
                break missingId;
            }
            id = R.id.txtTitle;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }
            id = R.id.txtToolbarTitle;
            TextView txtToolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtToolbarTitle == null) {
                break missingId;
            }
            // The status view is checked last, so its absence is reported only when every other
            // view is present.
            id = R.id.uiStatusView;
            UiStatusView uiStatusView = ViewBindings.findChildViewById(rootView, id);
            if (uiStatusView == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a LinearLayout. Any other root type throws
            // ClassCastException, even after all eighteen lookups succeed.
            return new ActivityDetailBinding((LinearLayout) rootView, frameToolbar, frameToolbarBack,
                    imgBack, imgCover, imgFavorite, imgShare, linearComment, nestedContent,
                    recyclerComments, recyclerFiles, txtAllComments, txtBuy, txtCommentSubmit, txtDesc,
                    txtPrice, txtTitle, txtToolbarTitle, uiStatusView);
        }
        // getResourceName yields package:type/entry. If, say, txtPrice were absent, the message
        // would read "Missing required view with ID:" followed by a name ending in id/txtPrice.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
