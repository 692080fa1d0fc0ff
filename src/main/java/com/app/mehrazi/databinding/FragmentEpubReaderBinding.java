/*
 * Binds an inflated fragment_epub_reader tree, exposing its FrameLayout root, a NestedScrollView,
 * a TextView held in the field progressBar, and a SelectableTextView for the content. Both inflate
 * overloads end in bind. bind resolves the three children in field order and builds the binding
 * only once all are found.
 */
package com.app.mehrazi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.mehrazi.R;
import com.app.mehrazi.ui.custom_view.SelectableTextView;

/**
 * Binding for fragment_epub_reader; progressBar is a TextView showing the loading text.
 */
public final class FragmentEpubReaderBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final NestedScrollView nested;
    /**
     * Despite its name this field is a TextView, so ProgressBar methods are not available on it.
     */
    public final TextView progressBar;
    public final SelectableTextView txtContent;

    private FragmentEpubReaderBinding(FrameLayout rootView, NestedScrollView nested,
            TextView progressBar, SelectableTextView txtContent) {
        this.rootView = rootView;
        this.nested = nested;
        this.progressBar = progressBar;
        this.txtContent = txtContent;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentEpubReaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentEpubReaderBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // The inflater only derives layout parameters from root. Any attachment is the explicit
        // addView below, which needs a non-null root.
        View view = inflater.inflate(R.layout.fragment_epub_reader, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static FragmentEpubReaderBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.nested;
            NestedScrollView nested = ViewBindings.findChildViewById(rootView, id);
            if (nested == null) {
                break missingId;
            }
            // The lookup result is assigned to a TextView, so a view with this ID of another type
            // would fail with a ClassCastException.
            id = R.id.progressBar;
            TextView progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.txtContent;
            SelectableTextView txtContent = ViewBindings.findChildViewById(rootView, id);
            if (txtContent == null) {
                break missingId;
            }
            return new FragmentEpubReaderBinding((FrameLayout) rootView, nested, progressBar,
                    txtContent);
        }
        // id holds whichever of nested, progressBar or txtContent was not found first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
