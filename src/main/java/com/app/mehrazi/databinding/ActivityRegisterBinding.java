/*
 * Exposes the registration layout's views as typed fields built in a single lookup pass. inflate
 * creates the layout and calls bind. bind resolves the four text inputs, the progress view and the
 * two text views by id. It either returns a complete binding or throws naming the first id not
 * found, so no field of a returned instance is null.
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

/**
 * Binding for activity_register; progressSubmit overlays txtSubmit while a request runs.
 */
public final class ActivityRegisterBinding implements ViewBinding {
    /**
     * The root here is a FrameLayout, and getRoot() returns it with that type.
     */
    private final FrameLayout rootView;
    public final EditText edtMobile;
    public final EditText edtName;
    public final EditText edtPassword;
    public final EditText edtPasswordConfirm;
    public final CustomProgressView progressSubmit;
    public final TextView txtLogin;
    public final TextView txtSubmit;

    /**
     * Only bind calls this, after every lookup has succeeded.
     */
    private ActivityRegisterBinding(FrameLayout rootView, EditText edtMobile, EditText edtName,
            EditText edtPassword, EditText edtPasswordConfirm, CustomProgressView progressSubmit,
            TextView txtLogin, TextView txtSubmit) {
        this.rootView = rootView;
        this.edtMobile = edtMobile;
        this.edtName = edtName;
        this.edtPassword = edtPassword;
        this.edtPasswordConfirm = edtPasswordConfirm;
        this.progressSubmit = progressSubmit;
        this.txtLogin = txtLogin;
        this.txtSubmit = txtSubmit;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attachment.
     */
    public static ActivityRegisterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityRegisterBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // The parent is passed only for layout params. Attaching is done by addView, so bind sees
        // the inflated root. attachToRoot true with a null root throws.
        View view = inflater.inflate(R.layout.activity_register, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    /**
     * Views are looked up in a fixed order. If edtName is missing, for example, id still holds
     * R.id.edtName when the block is left, and the message names it.
     */
    public static ActivityRegisterBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.edtMobile;
            EditText edtMobile = ViewBindings.findChildViewById(rootView, id);
            if (edtMobile == null) {
                break missingId;
            }
            id = R.id.edtName;
            EditText edtName = ViewBindings.findChildViewById(rootView, id);
            if (edtName == null) {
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
            CustomProgressView progressSubmit = ViewBindings.findChildViewById(rootView, id);
            if (progressSubmit == null) {
                break missingId;
            }
            id = R.id.txtLogin;
            TextView txtLogin = ViewBindings.findChildViewById(rootView, id);
            if (txtLogin == null) {
                break missingId;
            }
            id = R.id.txtSubmit;
            TextView txtSubmit = ViewBindings.findChildViewById(rootView, id);
            if (txtSubmit == null) {
                break missingId;
            }
            // The cast to FrameLayout assumes the layout's root type; any other type throws
            // ClassCastException.
            return new ActivityRegisterBinding((FrameLayout) rootView, edtMobile, edtName,
                    edtPassword, edtPasswordConfirm, progressSubmit, txtLogin, txtSubmit);
        }
        // The message uses the resource name rather than the raw integer, so the failing view can
        // be identified.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
