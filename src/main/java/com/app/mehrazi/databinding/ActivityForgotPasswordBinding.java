/*
 * Binds the views of the activity_forgot_password layout, rooted in a FrameLayout. bind resolves
 * three text inputs, a progress view and two text views by id, in constructor order, and wraps
 * them in one immutable holder. After bind returns, every public field is non-null. The first id
 * that cannot be found aborts binding with an exception naming it.
 */
package com.app.mehrazi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.mehrazi.R;
import com.app.mehrazi.ui.custom_view.CustomProgressView;

public final class ActivityForgotPasswordBinding implements ViewBinding {
    /**
     * Root frame, reachable only through getRoot.
     */
    private final FrameLayout rootView;
    public final EditText edtMobile;
    public final EditText edtPassword;
    public final EditText edtPasswordConfirm;
    public final CustomProgressView progressSubmit;
    public final TextView txtRegister;
    public final TextView txtSubmit;

    private ActivityForgotPasswordBinding(FrameLayout rootView, EditText edtMobile,
            EditText edtPassword, EditText edtPasswordConfirm, CustomProgressView progressSubmit,
            TextView txtRegister, TextView txtSubmit) {
        this.rootView = rootView;
        this.edtMobile = edtMobile;
        this.edtPassword = edtPassword;
        this.edtPasswordConfirm = edtPasswordConfirm;
        this.progressSubmit = progressSubmit;
        this.txtRegister = txtRegister;
        this.txtSubmit = txtSubmit;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityForgotPasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityForgotPasswordBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // root is handed to the inflater only for layout params. The explicit addView below does
        // the attaching, so root must be non-null when attachToRoot is true.
        View view = inflater.inflate(R.layout.activity_forgot_password, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static ActivityForgotPasswordBinding bind(View rootView) {
        int id;
        // Lookups run in this order, and the first null breaks out with id unchanged. With both
        // password fields missing, only edtPassword, the earlier one, is named.
        missingId:
        {
            id = R.id.edtMobile;
            EditText edtMobile = ViewBindings.findChildViewById(rootView, id);
            if (edtMobile == null) {
                break missingId;
            }
            id = R.id.edtPassword;
            EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
            if (edtPassword == null) {
                break missingId;
            }
            id = R.id.edtPasswordConfirm;
            EditText edtPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
            if (edtPasswordConfirm == null) {
                break missingId;
            }
            id = R.id.progressSubmit;
            // The lookup only checks that some view has this id. A view of another class under
            // this id would surface as a ClassCastException when the generic result is assigned.
            CustomProgressView progressSubmit = ViewBindings.findChildViewById(rootView, id);
            if (progressSubmit == null) {
                break missingId;
            }
            id = R.id.txtRegister;
            TextView txtRegister = ViewBindings.findChildViewById(rootView, id);
            if (txtRegister == null) {
                break missingId;
            }
            id = R.id.txtSubmit;
            TextView txtSubmit = ViewBindings.findChildViewById(rootView, id);
            if (txtSubmit == null) {
                break missingId;
            }
            // The FrameLayout cast throws ClassCastException if the layout root has a different
            // type.
            return new ActivityForgotPasswordBinding((FrameLayout) rootView, edtMobile, edtPassword,
                    edtPasswordConfirm, progressSubmit, txtRegister, txtSubmit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
