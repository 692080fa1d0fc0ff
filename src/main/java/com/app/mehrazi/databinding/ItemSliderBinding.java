/*
 * Binds item_slider: a ViewPager2 and a CircleIndicator3 page indicator inside a FrameLayout root.
 * Both inflate overloads end in bind, which finds indicator and then viewPager by id and builds
 * the binding only if both exist. Otherwise it throws with the first missing id. Unlike bindings
 * that cast the root first, this one casts only when constructing, after both lookups succeed.
 */
package com.app.mehrazi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.app.mehrazi.R;

import me.relex.circleindicator.CircleIndicator3;

/**
 * Binding for item_slider: the slide pager and its page indicator.
 */
public final class ItemSliderBinding implements ViewBinding {
    private final FrameLayout rootView;
    /**
     * Typed as the CircleIndicator3 widget from the relex circleindicator library that this layout
     * uses.
     */
    public final CircleIndicator3 indicator;
    public final ViewPager2 viewPager;

    private ItemSliderBinding(FrameLayout rootView, CircleIndicator3 indicator,
            ViewPager2 viewPager) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.viewPager = viewPager;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ItemSliderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemSliderBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // root supplies layout params while the inflater's own attach is off; the addView below
        // attaches and needs a non-null root.
        View view = inflater.inflate(R.layout.item_slider, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static ItemSliderBinding bind(View rootView) {
        int id;
        // id is set before each lookup; indicator is checked first, so when both views are absent,
        // the message names indicator.
        missingId:
        {
            id = R.id.indicator;
            CircleIndicator3 indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }
            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            // A root that is not a FrameLayout throws ClassCastException here, but only after both
            // children were found.
            return new ItemSliderBinding((FrameLayout) rootView, indicator, viewPager);
        }
        // Resolves the numeric id to a resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
