/*
 * Holds typed references to the code field, progress view and confirm text of the sheet_otp
 * layout. Each inflate overload builds the layout and passes its root to bind. bind finds each
 * child by id and throws if one is absent, so a returned binding has every field non-null. getRoot
 * returns the LinearLayout that was inflated.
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
import com.app.mehrazi.ui.custom_view.CustomProgressView;

/**
 * Binding for sheet_otp; progressConfirm sits over txtConfirm.
 */
public final class SheetOtpBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final EditText edtCode;
    public final CustomProgressView progressConfirm;
    public final TextView txtConfirm;

    private SheetOtpBinding(LinearLayout rootView, EditText edtCode,
            CustomProgressView progressConfirm, TextView txtConfirm) {
        this.rootView = rootView;
        this.edtCode = edtCode;
        this.progressConfirm = progressConfirm;
        this.txtConfirm = txtConfirm;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SheetOtpBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated against root but not attached, so root can supply layout params while
     * the inflated view itself, not root, is returned and bound. It is added afterwards only when
     * asked, and root must then be non-null.
     */
    public static SheetOtpBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        View view = inflater.inflate(R.layout.sheet_otp, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static SheetOtpBinding bind(View rootView) {
        // Holds the id of the lookup in progress, so after a break the exception names the first
        // view not found, checked in the order edtCode, progressConfirm, txtConfirm.
        int id;
        missingId:
        {
            id = R.id.edtCode;
            EditText edtCode = ViewBindings.findChildViewById(rootView, id);
            if (edtCode == null) {
                break missingId;
            }
            id = R.id.progressConfirm;
            CustomProgressView progressConfirm = ViewBindings.findChildViewById(rootView, id);
            if (progressConfirm == null) {
                break missingId;
            }
            id = R.id.txtConfirm;
            TextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
            if (txtConfirm == null) {
                break missingId;
            }
            return new SheetOtpBinding((LinearLayout) rootView, edtCode, progressConfirm,
                    txtConfirm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
