/*
 * Binds an item_studying row: title, price and delete text views under a LinearLayout root also
 * exposed as linearParent. Both inflate overloads funnel into bind, which casts the root and finds
 * txtDelete, txtPrice and txtTitle in that order. It builds the binding only when all three are
 * present and otherwise throws with the first missing id. The root object fills both rootView and
 * linearParent.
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
 * Binding for item_studying, whose root LinearLayout is linearParent.
 */
public final class ItemStudyingBinding implements ViewBinding {
    /**
     * Returned by getRoot(); the same instance as linearParent.
     */
    private final LinearLayout rootView;
    public final LinearLayout linearParent;
    public final TextView txtDelete;
    public final TextView txtPrice;
    public final TextView txtTitle;

    private ItemStudyingBinding(LinearLayout rootView, LinearLayout linearParent,
            TextView txtDelete, TextView txtPrice, TextView txtTitle) {
        this.rootView = rootView;
        this.linearParent = linearParent;
        this.txtDelete = txtDelete;
        this.txtPrice = txtPrice;
        this.txtTitle = txtTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemStudyingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemStudyingBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Inflates against root for layout params without attaching; the addView below attaches
        // when asked, which requires a non-null root.
        View view = inflater.inflate(R.layout.item_studying, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static ItemStudyingBinding bind(View rootView) {
        int id;
        // Casting before the lookups means a root of another type fails with ClassCastException
        // before any child is examined.
        LinearLayout linearParent = (LinearLayout) rootView;
        // id records each lookup's target before it runs. If txtDelete is present but txtPrice and
        // txtTitle are not, the break leaves id on txtPrice, and that is what gets reported.
        missingId:
        {
            id = R.id.txtDelete;
            TextView txtDelete = ViewBindings.findChildViewById(rootView, id);
            if (txtDelete == null) {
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
            // Reached only after all three lookups returned views, so no field is null.
            return new ItemStudyingBinding(linearParent, linearParent, txtDelete, txtPrice,
                    txtTitle);
        }
        // Maps the id to its resource name for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
