/*
 * Binds an inflated dialog_update tree, giving direct access to its root LinearLayout and to two
 * TextViews serving as positive and negative buttons. Inflation and optional attachment happen in
 * inflate. bind then resolves both children and builds the binding, or throws if either is
 * missing.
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
 * Binding for dialog_update: update and later buttons.
 */
public final class DialogUpdateBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView btnNegative;
    public final TextView btnPositive;

    private DialogUpdateBinding(LinearLayout rootView, TextView btnNegative, TextView btnPositive) {
        this.rootView = rootView;
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogUpdateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogUpdateBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Root, if given, only shapes layout parameters here. The view is added to it in the next
        // step, which needs a non-null root.
        View view = inflater.inflate(R.layout.dialog_update, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static DialogUpdateBinding bind(View rootView) {
        int id;
        // On a break, id still holds the ID of the lookup that came back null, and the message
        // reports that ID.
        missingId:
        {
            id = R.id.btnNegative;
            TextView btnNegative = ViewBindings.findChildViewById(rootView, id);
            if (btnNegative == null) {
                break missingId;
            }
            id = R.id.btnPositive;
            TextView btnPositive = ViewBindings.findChildViewById(rootView, id);
            if (btnPositive == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the bound view's root is not a LinearLayout.
            return new DialogUpdateBinding((LinearLayout) rootView, btnNegative, btnPositive);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
