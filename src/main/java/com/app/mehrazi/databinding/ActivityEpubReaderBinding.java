/*
 * Binds the views of the activity_epub_reader layout, whose root is a DrawerLayout. bind casts the
 * root first, then resolves seven children by id and builds one immutable holder. The drawer field
 * and the root are the same object, since the drawer is the layout's root rather than a looked-up
 * child. All public fields are non-null once bind returns, and the first id that cannot be found
 * throws.
 */
package com.app.mehrazi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.app.mehrazi.R;

public final class ActivityEpubReaderBinding implements ViewBinding {
    private final DrawerLayout rootView;
    /**
     * Same instance as rootView, reachable under this name as well as through getRoot.
     */
    public final DrawerLayout drawer;
    public final ImageView imgBack;
    public final ImageView imgMenu;
    public final ImageView imgSearch;
    public final ImageView imgSetting;
    public final LinearLayout linearToolbar;
    public final RecyclerView recyclerMenu;
    public final ViewPager2 viewPager;

    private ActivityEpubReaderBinding(DrawerLayout rootView, DrawerLayout drawer, ImageView imgBack,
            ImageView imgMenu, ImageView imgSearch, ImageView imgSetting,
            LinearLayout linearToolbar, RecyclerView recyclerMenu, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.drawer = drawer;
        this.imgBack = imgBack;
        this.imgMenu = imgMenu;
        this.imgSearch = imgSearch;
        this.imgSetting = imgSetting;
        this.linearToolbar = linearToolbar;
        this.recyclerMenu = recyclerMenu;
        this.viewPager = viewPager;
    }

    @Override
    public DrawerLayout getRoot() {
        return rootView;
    }

    public static ActivityEpubReaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityEpubReaderBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // root only supplies parent layout params here. Attaching happens in the addView below,
        // which needs a non-null root when attachToRoot is true.
        View view = inflater.inflate(R.layout.activity_epub_reader, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static ActivityEpubReaderBinding bind(View rootView) {
        int id;
        // The cast runs before any lookup, so a layout whose root is not a DrawerLayout fails with
        // ClassCastException rather than a missing-id error.
        DrawerLayout drawer = (DrawerLayout) rootView;
        missingId:
        {
            id = R.id.imgBack;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }
            id = R.id.imgMenu;
            ImageView imgMenu = ViewBindings.findChildViewById(rootView, id);
            if (imgMenu == null) {
                break missingId;
            }
            id = R.id.imgSearch;
            ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
            if (imgSearch == null) {
                break missingId;
            }
            id = R.id.imgSetting;
            ImageView imgSetting = ViewBindings.findChildViewById(rootView, id);
            if (imgSetting == null) {
                break missingId;
            }
            id = R.id.linearToolbar;
            LinearLayout linearToolbar = ViewBindings.findChildViewById(rootView, id);
            if (linearToolbar == null) {
                break missingId;
            }
            id = R.id.recyclerMenu;
            RecyclerView recyclerMenu = ViewBindings.findChildViewById(rootView, id);
            if (recyclerMenu == null) {
                break missingId;
            }
            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            // drawer is passed twice because one cast view fills both the root slot and the drawer
            // slot.
            return new ActivityEpubReaderBinding(drawer, drawer, imgBack, imgMenu, imgSearch, imgSetting,
                    linearToolbar, recyclerMenu, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
