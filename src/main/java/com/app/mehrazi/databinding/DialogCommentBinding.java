/*
 * Maps the comment dialog's views to fields: two text views used as buttons, the input field and a
 * progress view. inflate creates dialog_comment and calls bind. bind finds the four views in order
 * and either returns the binding or throws with the resource name of the first missing one.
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
 * Binding for dialog_comment; progressSubmit overlays btnPositive while the comment is sent.
 */
public final class DialogCommentBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * Plain TextViews; the binding itself attaches no click handling to them.
     */
    public final TextView btnNegative;
    public final TextView btnPositive;
    public final EditText edtContent;
    public final CustomProgressView progressSubmit;

    private DialogCommentBinding(LinearLayout rootView, TextView btnNegative, TextView btnPositive,
            EditText edtContent, CustomProgressView progressSubmit) {
        this.rootView = rootView;
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
        this.edtContent = edtContent;
        this.progressSubmit = progressSubmit;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates to the three-argument form with a null parent and no attachment.
     */
    public static DialogCommentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogCommentBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Not attached here even when attachToRoot is true. addView below does that, so bind gets
        // the dialog's root view and not the parent.
        View view = inflater.inflate(R.layout.dialog_comment, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    /**
     * On the first null lookup the labeled block is left with id naming that view. The cast to
     * LinearLayout below assumes the layout's root type.
     */
    public static DialogCommentBinding bind(View rootView) {
        int id;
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
            id = R.id.edtContent;
            EditText edtContent = ViewBindings.findChildViewById(rootView, id);
            if (edtContent == null) {
                break missingId;
            }
            id = R.id.progressSubmit;
            CustomProgressView progressSubmit = ViewBindings.findChildViewById(rootView, id);
            if (progressSubmit == null) {
                break missingId;
            }
            return new DialogCommentBinding((LinearLayout) rootView, btnNegative, btnPositive,
                    edtContent, progressSubmit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
