/*
 * Binds sheet_buy: an off-code input, a continue text, a price and a title inside a LinearLayout
 * root. Both inflate overloads lead into bind, which resolves edtOffCode, txtContinue, txtPrice
 * and txtTitle in that order. It builds the binding only when every lookup succeeds; otherwise it
 * throws a NullPointerException naming the first missing id. The root is cast last, after the
 * children are found.
 */
package com.app.mehrazi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.mehrazi.R;

/**
 * Binding for sheet_buy, the buy bottom sheet.
 */
public final class SheetBuyBinding implements ViewBinding {
    /**
     * Returned by getRoot(); it has no separate public field, unlike bindings whose root is also
     * named.
     */
    private final LinearLayout rootView;
    /**
     * Typed as EditText, the only editable view in this binding.
     */
    public final EditText edtOffCode;
    public final TextView txtContinue;
    public final TextView txtPrice;
    public final TextView txtTitle;

    private SheetBuyBinding(LinearLayout rootView, EditText edtOffCode, TextView txtContinue,
            TextView txtPrice, TextView txtTitle) {
        this.rootView = rootView;
        this.edtOffCode = edtOffCode;
        this.txtContinue = txtContinue;
        this.txtPrice = txtPrice;
        this.txtTitle = txtTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SheetBuyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SheetBuyBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // root supplies layout params; the explicit addView below attaches and requires a non-null
        // root when attachToRoot is true.
        View view = inflater.inflate(R.layout.sheet_buy, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static SheetBuyBinding bind(View rootView) {
        int id;
        // Each lookup first stores its id, so the break leaves the failing one. If edtOffCode is
        // found but txtContinue is not, txtContinue is reported and later views are not checked.
        missingId:
        {
            id = R.id.edtOffCode;
            EditText edtOffCode = ViewBindings.findChildViewById(rootView, id);
            if (edtOffCode == null) {
                break missingId;
            }
            id = R.id.txtContinue;
            TextView txtContinue = ViewBindings.findChildViewById(rootView, id);
            if (txtContinue == null) {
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
            // A root that is not a LinearLayout throws ClassCastException here, only after all
            // four children were found.
            return new SheetBuyBinding((LinearLayout) rootView, edtOffCode, txtContinue, txtPrice,
                    txtTitle);
        }
        // Looks up the resource name for the id to put in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
