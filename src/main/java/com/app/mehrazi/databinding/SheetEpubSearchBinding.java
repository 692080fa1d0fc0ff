/*
 * Binds sheet_epub_search: a search field, two arrow images, a progress bar and a count text
 * inside a LinearLayout root. Both inflate overloads reach bind, which looks up edtSearch,
 * imgBottom, imgTop, progressBar and txtCount in that order. It builds the binding only when all
 * five exist; otherwise it throws with the first id not found. The root is cast at construction,
 * after the lookups.
 */
package com.app.mehrazi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.mehrazi.R;

/**
 * Binding for sheet_epub_search, the EPUB reader's search bottom sheet.
 */
public final class SheetEpubSearchBinding implements ViewBinding {
    /**
     * Backs getRoot(); held as the LinearLayout the layout's root is cast to.
     */
    private final LinearLayout rootView;
    public final EditText edtSearch;
    public final ImageView imgBottom;
    public final ImageView imgTop;
    /**
     * A ProgressBar child found by id, separate from the root, unlike item_progress, where the
     * ProgressBar is the root itself.
     */
    public final ProgressBar progressBar;
    public final TextView txtCount;

    private SheetEpubSearchBinding(LinearLayout rootView, EditText edtSearch, ImageView imgBottom,
            ImageView imgTop, ProgressBar progressBar, TextView txtCount) {
        this.rootView = rootView;
        this.edtSearch = edtSearch;
        this.imgBottom = imgBottom;
        this.imgTop = imgTop;
        this.progressBar = progressBar;
        this.txtCount = txtCount;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SheetEpubSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SheetEpubSearchBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Passes root for layout params while keeping attach off; the addView below does the
        // attaching and needs a non-null root.
        View view = inflater.inflate(R.layout.sheet_epub_search, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static SheetEpubSearchBinding bind(View rootView) {
        int id;
        // The id is set before each lookup so a break reports the failing view. For example, with
        // edtSearch and imgBottom present but imgTop absent, id is left on imgTop, and progressBar
        // and txtCount are never looked up.
        missingId:
        {
            id = R.id.edtSearch;
            EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
            if (edtSearch == null) {
                break missingId;
            }
            id = R.id.imgBottom;
            ImageView imgBottom = ViewBindings.findChildViewById(rootView, id);
            if (imgBottom == null) {
                break missingId;
            }
            id = R.id.imgTop;
            ImageView imgTop = ViewBindings.findChildViewById(rootView, id);
            if (imgTop == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.txtCount;
            TextView txtCount = ViewBindings.findChildViewById(rootView, id);
            if (txtCount == null) {
                break missingId;
            }
            // Built only after all five lookups returned non-null; the root cast here throws
            // ClassCastException if the root is not a LinearLayout.
            return new SheetEpubSearchBinding((LinearLayout) rootView, edtSearch, imgBottom, imgTop,
                    progressBar, txtCount);
        }
        // Turns the id into its resource name for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
