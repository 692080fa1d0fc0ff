/*
 * Gives typed access to the payment result sheet's OK button, body text and title, all TextViews.
 * Either inflate overload builds the layout and passes its root to bind. bind finds each child by
 * id and throws a NullPointerException naming the missing id, so a binding exists only when all
 * three are found.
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
 * Binding for sheet_pay_result, the payment result bottom sheet.
 */
public final class SheetPayResultBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView btnOk;
    public final TextView txtText;
    public final TextView txtTitle;

    private SheetPayResultBinding(LinearLayout rootView, TextView btnOk, TextView txtText,
            TextView txtTitle) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.txtText = txtText;
        this.txtTitle = txtTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SheetPayResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SheetPayResultBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Passing root with attachToRoot false lets the parent shape the layout params while the
        // inflated view itself is what bind receives.
        View view = inflater.inflate(R.layout.sheet_pay_result, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static SheetPayResultBinding bind(View rootView) {
        // After a break, id still holds the lookup that failed; checks run btnOk, txtText,
        // txtTitle, so the first missing one is reported.
        int id;
        missingId:
        {
            id = R.id.btnOk;
            TextView btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }
            id = R.id.txtText;
            TextView txtText = ViewBindings.findChildViewById(rootView, id);
            if (txtText == null) {
                break missingId;
            }
            id = R.id.txtTitle;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new SheetPayResultBinding((LinearLayout) rootView, btnOk, txtText, txtTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
