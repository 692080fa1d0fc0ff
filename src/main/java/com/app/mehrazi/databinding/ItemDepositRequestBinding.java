/*
 * Wraps an inflated item_deposit_request row so callers get typed references to its five named
 * children instead of repeated lookups. Both inflate overloads end in bind, which looks up each
 * child by id under the root and builds a binding only when every one is found; otherwise it
 * throws with the name of the first missing id. The fields are final and set once in the private
 * constructor, so a binding keeps pointing at the views of one inflation for its whole life.
 */
package com.app.mehrazi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.mehrazi.R;

/**
 * Binding for item_deposit_request; linearTrackingCode holds txtTrackingCode.
 */
public final class ItemDepositRequestBinding implements ViewBinding {
    /**
     * The same object bind received, held as a LinearLayout so getRoot can return it without a
     * cast.
     */
    private final LinearLayout rootView;
    public final LinearLayout linearTrackingCode;
    public final TextView txtAmount;
    public final TextView txtCreatedAt;
    public final TextView txtStatus;
    public final TextView txtTrackingCode;

    private ItemDepositRequestBinding(LinearLayout rootView, LinearLayout linearTrackingCode,
            TextView txtAmount, TextView txtCreatedAt, TextView txtStatus,
            TextView txtTrackingCode) {
        this.rootView = rootView;
        this.linearTrackingCode = linearTrackingCode;
        this.txtAmount = txtAmount;
        this.txtCreatedAt = txtCreatedAt;
        this.txtStatus = txtStatus;
        this.txtTrackingCode = txtTrackingCode;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemDepositRequestBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflater has no container to build layout params from, and the view
        // stays detached.
        return inflate(inflater, null, false);
    }

    public static ItemDepositRequestBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Passing root while forcing attach to false lets the inflater take layout params from
        // root without adding the view. The view is attached below, and only when asked, so
        // attachToRoot true needs a non-null root.
        View view = inflater.inflate(R.layout.item_deposit_request, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static ItemDepositRequestBinding bind(View rootView) {
        int id;
        // Each step stores the id before its lookup, so a break leaves id holding the first view
        // that was not found. The order of the lookups decides which id is reported when several
        // are absent.
        missingId:
        {
            id = R.id.linearTrackingCode;
            LinearLayout linearTrackingCode = ViewBindings.findChildViewById(rootView, id);
            if (linearTrackingCode == null) {
                break missingId;
            }
            id = R.id.txtAmount;
            TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
            if (txtAmount == null) {
                break missingId;
            }
            id = R.id.txtCreatedAt;
            TextView txtCreatedAt = ViewBindings.findChildViewById(rootView, id);
            if (txtCreatedAt == null) {
                break missingId;
            }
            id = R.id.txtStatus;
            TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
            if (txtStatus == null) {
                break missingId;
            }
            id = R.id.txtTrackingCode;
            TextView txtTrackingCode = ViewBindings.findChildViewById(rootView, id);
            if (txtTrackingCode == null) {
                break missingId;
            }
            // The root cast comes after every lookup succeeds, so a missing child is reported
            // before a wrong root type; a root that is not a LinearLayout throws
            // ClassCastException here.
            return new ItemDepositRequestBinding((LinearLayout) rootView, linearTrackingCode,
                    txtAmount, txtCreatedAt, txtStatus, txtTrackingCode);
        }
        // Turns the numeric id into its resource name, so the message names the layout's id rather
        // than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
