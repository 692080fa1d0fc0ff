/*
 * Ties the views of the product form layout to typed fields. inflate builds the layout and hands
 * it to bind. bind looks up each required view by id in a fixed order and binds the included
 * toolbar through its own binding. It returns an instance only when every view is found, and
 * otherwise throws naming the first missing id.
 */
package com.app.mehrazi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.mehrazi.R;
import com.app.mehrazi.ui.custom_view.CustomProgressView;

/**
 * Binding for activity_product_add: the product form with category spinner, image and file pickers.
 */
public final class ActivityProductAddBinding implements ViewBinding {
    /**
     * The layout's top view. bind casts it to LinearLayout, so a different root type fails there
     * with a ClassCastException.
     */
    private final LinearLayout rootView;
    public final EditText edtDesc;
    public final EditText edtPrice;
    public final EditText edtTitle;
    public final FrameLayout frameCategory;
    public final FrameLayout frameFile;
    public final FrameLayout frameImage;
    /**
     * A nested binding, not a view, giving typed access to the included toolbar's own children.
     */
    public final LayoutToolbarBinding layoutToolbar;
    public final CustomProgressView progressSubmit;
    public final Spinner spinnerCategory;
    public final TextView txtFile;
    public final TextView txtImage;
    public final TextView txtSubmit;

    /**
     * Private, because instances come only from bind, which reaches this constructor only after
     * every lookup returned a view.
     */
    private ActivityProductAddBinding(LinearLayout rootView, EditText edtDesc, EditText edtPrice,
            EditText edtTitle, FrameLayout frameCategory, FrameLayout frameFile,
            FrameLayout frameImage, LayoutToolbarBinding layoutToolbar,
            CustomProgressView progressSubmit, Spinner spinnerCategory, TextView txtFile,
            TextView txtImage, TextView txtSubmit) {
        this.rootView = rootView;
        this.edtDesc = edtDesc;
        this.edtPrice = edtPrice;
        this.edtTitle = edtTitle;
        this.frameCategory = frameCategory;
        this.frameFile = frameFile;
        this.frameImage = frameImage;
        this.layoutToolbar = layoutToolbar;
        this.progressSubmit = progressSubmit;
        this.spinnerCategory = spinnerCategory;
        this.txtFile = txtFile;
        this.txtImage = txtImage;
        this.txtSubmit = txtSubmit;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent, so no parent layout params are generated for the root.
     */
    public static ActivityProductAddBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityProductAddBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Inflates with attachToRoot false even when attaching, so the returned view is the
        // layout's own root rather than the parent. root is still passed so its layout params are
        // generated, and the view is added by hand below. Passing attachToRoot true with a null
        // root throws at addView.
        View view = inflater.inflate(R.layout.activity_product_add, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    /**
     * Each findChildViewById searches the descendants of rootView. id is reassigned before every
     * lookup so that, after a break out of missingId, it holds the id of the first view not found.
     */
    public static ActivityProductAddBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.edtDesc;
            EditText edtDesc = ViewBindings.findChildViewById(rootView, id);
            if (edtDesc == null) {
                break missingId;
            }
            id = R.id.edtPrice;
            EditText edtPrice = ViewBindings.findChildViewById(rootView, id);
            if (edtPrice == null) {
                break missingId;
            }
            id = R.id.edtTitle;
            EditText edtTitle = ViewBindings.findChildViewById(rootView, id);
            if (edtTitle == null) {
                break missingId;
            }
            id = R.id.frameCategory;
            FrameLayout frameCategory = ViewBindings.findChildViewById(rootView, id);
            if (frameCategory == null) {
                break missingId;
            }
            id = R.id.frameFile;
            FrameLayout frameFile = ViewBindings.findChildViewById(rootView, id);
            if (frameFile == null) {
                break missingId;
            }
            id = R.id.frameImage;
            FrameLayout frameImage = ViewBindings.findChildViewById(rootView, id);
            if (frameImage == null) {
                break missingId;
            }
            id = R.id.layoutToolbar;
            View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
            if (layoutToolbar == null) {
                break missingId;
            }
            // The toolbar's own bind runs at once, so a view missing inside the included layout
            // throws from there before the later ids here are checked.
            LayoutToolbarBinding binding_layoutToolbar = LayoutToolbarBinding.bind(layoutToolbar);
            id = R.id.progressSubmit;
            CustomProgressView progressSubmit = ViewBindings.findChildViewById(rootView, id);
            if (progressSubmit == null) {
                break missingId;
            }
            id = R.id.spinnerCategory;
            Spinner spinnerCategory = ViewBindings.findChildViewById(rootView, id);
            if (spinnerCategory == null) {
                break missingId;
            }
            id = R.id.txtFile;
            TextView txtFile = ViewBindings.findChildViewById(rootView, id);
            if (txtFile == null) {
                break missingId;
            }
            id = R.id.txtImage;
            TextView txtImage = ViewBindings.findChildViewById(rootView, id);
            if (txtImage == null) {
                break missingId;
            }
            id = R.id.txtSubmit;
            TextView txtSubmit = ViewBindings.findChildViewById(rootView, id);
            if (txtSubmit == null) {
                break missingId;
            }
            return new ActivityProductAddBinding((LinearLayout) rootView, edtDesc, edtPrice,
                    edtTitle, frameCategory, frameFile, frameImage, binding_layoutToolbar,
                    progressSubmit, spinnerCategory, txtFile, txtImage, txtSubmit);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
