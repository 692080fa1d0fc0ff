/*
 * Binds sheet_epub_setting, the largest layout here: four check images, four color images, a font
 * list and three seek bars under a LinearLayout root. Both inflate overloads end in bind, which
 * resolves the twelve children one by one in a fixed order and builds the binding only when every
 * lookup succeeds. On the first miss it stops and throws with that view's resource name, so later
 * views are not checked. The root is cast only at construction, after all lookups pass.
 */
package com.app.mehrazi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.mehrazi.R;

/**
 * Binding for sheet_epub_setting, the EPUB reader's settings bottom sheet.
 */
public final class SheetEpubSettingBinding implements ViewBinding {
    /**
     * Backs getRoot(); typed as the LinearLayout the root is cast to in bind.
     */
    private final LinearLayout rootView;
    /**
     * The four imgCheck views are separate final fields with no collection over them, so code that
     * works on them by number must name each field.
     */
    public final ImageView imgCheck1;
    public final ImageView imgCheck2;
    public final ImageView imgCheck3;
    public final ImageView imgCheck4;
    /**
     * The four imgColor views are likewise held as separate fields.
     */
    public final ImageView imgColor1;
    public final ImageView imgColor2;
    public final ImageView imgColor3;
    public final ImageView imgColor4;
    /**
     * A RecyclerView found by id; this binding only holds the reference and sets no adapter or
     * layout manager.
     */
    public final RecyclerView recyclerFonts;
    /**
     * The three SeekBar fields are plain references, and this class reads or sets none of their
     * values or ranges.
     */
    public final SeekBar seekBrightness;
    public final SeekBar seekLineHeight;
    public final SeekBar seekTextSize;

    private SheetEpubSettingBinding(LinearLayout rootView, ImageView imgCheck1, ImageView imgCheck2,
            ImageView imgCheck3, ImageView imgCheck4, ImageView imgColor1, ImageView imgColor2,
            ImageView imgColor3, ImageView imgColor4, RecyclerView recyclerFonts,
            SeekBar seekBrightness, SeekBar seekLineHeight, SeekBar seekTextSize) {
        this.rootView = rootView;
        this.imgCheck1 = imgCheck1;
        this.imgCheck2 = imgCheck2;
        this.imgCheck3 = imgCheck3;
        this.imgCheck4 = imgCheck4;
        this.imgColor1 = imgColor1;
        this.imgColor2 = imgColor2;
        this.imgColor3 = imgColor3;
        this.imgColor4 = imgColor4;
        this.recyclerFonts = recyclerFonts;
        this.seekBrightness = seekBrightness;
        this.seekLineHeight = seekLineHeight;
        this.seekTextSize = seekTextSize;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SheetEpubSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SheetEpubSettingBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // root gives layout params without attaching; the explicit addView below attaches, so
        // attachToRoot true requires root to be non-null.
        View view = inflater.inflate(R.layout.sheet_epub_setting, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static SheetEpubSettingBinding bind(View rootView) {
        int id;
        // id is assigned before each of the twelve lookups, so a break carries out the first
        // missing one. Lookup order is imgCheck1 to imgCheck4, imgColor1 to imgColor4,
        // recyclerFonts, seekBrightness, seekLineHeight, seekTextSize.
        missingId:
        {
            id = R.id.imgCheck1;
            ImageView imgCheck1 = ViewBindings.findChildViewById(rootView, id);
            if (imgCheck1 == null) {
                break missingId;
            }
            id = R.id.imgCheck2;
            ImageView imgCheck2 = ViewBindings.findChildViewById(rootView, id);
            if (imgCheck2 == null) {
                break missingId;
            }
            id = R.id.imgCheck3;
            ImageView imgCheck3 = ViewBindings.findChildViewById(rootView, id);
            if (imgCheck3 == null) {
                break missingId;
            }
            id = R.id.imgCheck4;
            ImageView imgCheck4 = ViewBindings.findChildViewById(rootView, id);
            if (imgCheck4 == null) {
                break missingId;
            }
            // Reached only after all four check images were found. For example, if imgColor2 and
            // seekTextSize are both absent, the break at imgColor2 ends the block, and only
            // imgColor2 is reported.
            id = R.id.imgColor1;
            ImageView imgColor1 = ViewBindings.findChildViewById(rootView, id);
            if (imgColor1 == null) {
                break missingId;
            }
            id = R.id.imgColor2;
            ImageView imgColor2 = ViewBindings.findChildViewById(rootView, id);
            if (imgColor2 == null) {
                break missingId;
            }
            id = R.id.imgColor3;
            ImageView imgColor3 = ViewBindings.findChildViewById(rootView, id);
            if (imgColor3 == null) {
                break missingId;
            }
            id = R.id.imgColor4;
            ImageView imgColor4 = ViewBindings.findChildViewById(rootView, id);
            if (imgColor4 == null) {
                break missingId;
            }
            // A missing recyclerFonts is reported only when all eight images before it were found.
            id = R.id.recyclerFonts;
            RecyclerView recyclerFonts = ViewBindings.findChildViewById(rootView, id);
            if (recyclerFonts == null) {
                break missingId;
            }
            id = R.id.seekBrightness;
            SeekBar seekBrightness = ViewBindings.findChildViewById(rootView, id);
            if (seekBrightness == null) {
                break missingId;
            }
            id = R.id.seekLineHeight;
            SeekBar seekLineHeight = ViewBindings.findChildViewById(rootView, id);
            if (seekLineHeight == null) {
                break missingId;
            }
            // The last lookup: a break here means the other eleven views were present.
            id = R.id.seekTextSize;
            SeekBar seekTextSize = ViewBindings.findChildViewById(rootView, id);
            if (seekTextSize == null) {
                break missingId;
            }
            // The constructor runs only when all twelve lookups returned views, so every field is
            // non-null. A root that is not a LinearLayout throws ClassCastException here, only
            // after the children were found.
            return new SheetEpubSettingBinding((LinearLayout) rootView, imgCheck1, imgCheck2,
                    imgCheck3, imgCheck4, imgColor1, imgColor2, imgColor3, imgColor4, recyclerFonts,
                    seekBrightness, seekLineHeight, seekTextSize);
        }
        // Resolves the failing id to its resource name so the NullPointerException message names
        // the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
