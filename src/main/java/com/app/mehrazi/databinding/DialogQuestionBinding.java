/*
 * Holds the views of an inflated dialog_question tree: a root LinearLayout and four TextViews used
 * as title, description and two buttons. The inflate overloads create the tree and hand it to
 * bind. bind finds each child by ID and builds the binding only when all four are present;
 * otherwise it throws naming the first absent ID.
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
 * Binding for dialog_question: title, description and two buttons.
 */
public final class DialogQuestionBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView btnNegative;
    public final TextView btnPositive;
    public final TextView txtDesc;
    public final TextView txtTitle;

    private DialogQuestionBinding(LinearLayout rootView, TextView btnNegative, TextView btnPositive,
            TextView txtDesc, TextView txtTitle) {
        this.rootView = rootView;
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
        this.txtDesc = txtDesc;
        this.txtTitle = txtTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogQuestionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogQuestionBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // The false flag keeps the inflater from attaching, while a non-null root still provides
        // layout parameters. Adding is done below only on request, and then root must not be null.
        View view = inflater.inflate(R.layout.dialog_question, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static DialogQuestionBinding bind(View rootView) {
        int id;
        // Checks run in field order, and each assigns id before its lookup. A break therefore
        // leaves id pointing at the first missing view; for example, if btnNegative exists but
        // btnPositive does not, the message names btnPositive.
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
            id = R.id.txtDesc;
            TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
            if (txtDesc == null) {
                break missingId;
            }
            id = R.id.txtTitle;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }
            return new DialogQuestionBinding((LinearLayout) rootView, btnNegative, btnPositive,
                    txtDesc, txtTitle);
        }
        // getResourceName turns the numeric ID into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
