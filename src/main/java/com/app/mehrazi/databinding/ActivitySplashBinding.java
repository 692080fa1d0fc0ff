/*
 * Binds the splash layout's logo, progress bar and retry text to fields. inflate creates the
 * layout and then calls bind. bind finds the three views by id and throws, naming the first
 * missing id, if any lookup fails.
 */
package com.app.mehrazi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.mehrazi.R;

/**
 * Binding for activity_splash: logo, loading spinner and retry text.
 */
public final class ActivitySplashBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView imgLogo;
    public final ProgressBar progressBar;
    public final TextView txtRetry;

    /**
     * Reached only from bind, once all three views have been found.
     */
    private ActivitySplashBinding(LinearLayout rootView, ImageView imgLogo, ProgressBar progressBar,
            TextView txtRetry) {
        this.rootView = rootView;
        this.imgLogo = imgLogo;
        this.progressBar = progressBar;
        this.txtRetry = txtRetry;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // attachToRoot is applied by addView after inflating, so the view that is bound is the
        // layout root. A null root with attachToRoot true throws.
        View view = inflater.inflate(R.layout.activity_splash, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    /**
     * id is set before each lookup, so the labeled break leaves it holding the id that was not
     * found. For a missing txtRetry, for example, the message names txtRetry's resource.
     */
    public static ActivitySplashBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.imgLogo;
            ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgLogo == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.txtRetry;
            TextView txtRetry = ViewBindings.findChildViewById(rootView, id);
            if (txtRetry == null) {
                break missingId;
            }
            return new ActivitySplashBinding((LinearLayout) rootView, imgLogo, progressBar,
                    txtRetry);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
