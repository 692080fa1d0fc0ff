/*
 * Wraps the view_custom_progress layout, a FrameLayout root with one SpinKitView child. inflate
 * builds the layout and bind finds vcpProgressBar by id. If it is absent, bind throws
 * NullPointerException naming the id, so the vcpProgressBar field of a returned binding is never
 * null.
 */
package com.app.mehrazi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.mehrazi.R;
import com.github.ybq.android.spinkit.SpinKitView;

/**
 * Binding for view_custom_progress: a FrameLayout holding the spinner whose colour is set.
 */
public final class ViewCustomProgressBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final SpinKitView vcpProgressBar;

    private ViewCustomProgressBinding(FrameLayout rootView, SpinKitView vcpProgressBar) {
        this.rootView = rootView;
        this.vcpProgressBar = vcpProgressBar;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ViewCustomProgressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewCustomProgressBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Because attachToRoot is passed as false here, the inflated view is returned rather than
        // root; attaching is then done by hand, so bind always receives the layout's own root.
        View view = inflater.inflate(R.layout.view_custom_progress, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static ViewCustomProgressBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.vcpProgressBar;
            SpinKitView vcpProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (vcpProgressBar == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the layout's root is not a FrameLayout.
            return new ViewCustomProgressBinding((FrameLayout) rootView, vcpProgressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
