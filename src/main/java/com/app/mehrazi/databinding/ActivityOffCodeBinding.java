/*
 * Binds the off-code form layout. Its LinearLayout root holds three EditText fields, a time
 * TextView, a Spinner inside a FrameLayout, two LinearLayout rows, an included toolbar, a scroll
 * area, a progress view, submit and delete text views, and a status view. Both inflate overloads
 * end in bind, which looks up all fourteen children by id in a fixed order and throws on the first
 * one missing. The toolbar is wrapped in its own LayoutToolbarBinding, and every other field holds
 * the found view directly.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.mehrazi.R;
import com.app.mehrazi.ui.custom_view.CustomProgressView;
import com.app.mehrazi.ui.custom_view.UiStatusView;

public final class ActivityOffCodeBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind requires the passed view to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtCode;

  @NonNull
  public final EditText edtCount;

  @NonNull
  public final EditText edtPercent;

  /**
   * Declared as a TextView, so callers get only TextView methods on this field, and bind looks it
   * up as a TextView.
   */
  @NonNull
  public final TextView edtTime;

  /**
   * Container of the type spinner, kept as its own field so callers can reach the container
   * separately from spinnerType.
   */
  @NonNull
  public final FrameLayout frameType;

  /**
   * Toolbar binding built from the view with id layoutToolbar; its children are reached through
   * this nested binding.
   */
  @NonNull
  public final LayoutToolbarBinding layoutToolbar;

  /**
   * linearCount and linearTime are the containers around the count and time inputs, exposed
   * separately from the inputs themselves.
   */
  @NonNull
  public final LinearLayout linearCount;

  @NonNull
  public final LinearLayout linearTime;

  @NonNull
  public final NestedScrollView nestedContent;

  @NonNull
  public final CustomProgressView progressSubmit;

  /**
   * Spinner found by id; its adapter and selection are not set by this class.
   */
  @NonNull
  public final Spinner spinnerType;

  @NonNull
  public final TextView txtDelete;

  @NonNull
  public final TextView txtSubmit;

  @NonNull
  public final UiStatusView uiStatusView;

  private ActivityOffCodeBinding(@NonNull LinearLayout rootView, @NonNull EditText edtCode,
      @NonNull EditText edtCount, @NonNull EditText edtPercent, @NonNull TextView edtTime,
      @NonNull FrameLayout frameType, @NonNull LayoutToolbarBinding layoutToolbar,
      @NonNull LinearLayout linearCount, @NonNull LinearLayout linearTime,
      @NonNull NestedScrollView nestedContent, @NonNull CustomProgressView progressSubmit,
      @NonNull Spinner spinnerType, @NonNull TextView txtDelete, @NonNull TextView txtSubmit,
      @NonNull UiStatusView uiStatusView) {
    this.rootView = rootView;
    this.edtCode = edtCode;
    this.edtCount = edtCount;
    this.edtPercent = edtPercent;
    this.edtTime = edtTime;
    this.frameType = frameType;
    this.layoutToolbar = layoutToolbar;
    this.linearCount = linearCount;
    this.linearTime = linearTime;
    this.nestedContent = nestedContent;
    this.progressSubmit = progressSubmit;
    this.spinnerType = spinnerType;
    this.txtDelete = txtDelete;
    this.txtSubmit = txtSubmit;
    this.uiStatusView = uiStatusView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOffCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; callers such as an activity then pass getRoot to
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOffCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root, not the parent, which
    // keeps bind's lookups and cast on the right view.
    View root = inflater.inflate(R.layout.activity_off_code, parent, false);
    // A true attachToParent needs a non-null parent because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOffCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.edtCode;
      EditText edtCode = ViewBindings.findChildViewById(rootView, id);
      if (edtCode == null) {
        break missingId;
      }

      id = R.id.edtCount;
      EditText edtCount = ViewBindings.findChildViewById(rootView, id);
      if (edtCount == null) {
        break missingId;
      }

      id = R.id.edtPercent;
      EditText edtPercent = ViewBindings.findChildViewById(rootView, id);
      if (edtPercent == null) {
        break missingId;
      }

      id = R.id.edtTime;
      TextView edtTime = ViewBindings.findChildViewById(rootView, id);
      if (edtTime == null) {
        break missingId;
      }

      id = R.id.frameType;
      FrameLayout frameType = ViewBindings.findChildViewById(rootView, id);
      if (frameType == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      // The toolbar is checked in the middle of the sequence, after frameType and before
      // linearCount, so a missing toolbar hides any later missing views from the message.
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The toolbar's own bind runs before linearCount and the remaining views are looked up.
      LayoutToolbarBinding binding_layoutToolbar = LayoutToolbarBinding.bind(layoutToolbar);

      id = R.id.linearCount;
      LinearLayout linearCount = ViewBindings.findChildViewById(rootView, id);
      if (linearCount == null) {
        break missingId;
      }

      id = R.id.linearTime;
      LinearLayout linearTime = ViewBindings.findChildViewById(rootView, id);
      if (linearTime == null) {
        break missingId;
      }

      id = R.id.nestedContent;
      NestedScrollView nestedContent = ViewBindings.findChildViewById(rootView, id);
      if (nestedContent == null) {
        break missingId;
      }

      id = R.id.progressSubmit;
      CustomProgressView progressSubmit = ViewBindings.findChildViewById(rootView, id);
      if (progressSubmit == null) {
        break missingId;
      }

      id = R.id.spinnerType;
      Spinner spinnerType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerType == null) {
        break missingId;
      }

      id = R.id.txtDelete;
      TextView txtDelete = ViewBindings.findChildViewById(rootView, id);
      if (txtDelete == null) {
        break missingId;
      }

      id = R.id.txtSubmit;
      TextView txtSubmit = ViewBindings.findChildViewById(rootView, id);
      if (txtSubmit == null) {
        break missingId;
      }

      id = R.id.uiStatusView;
      UiStatusView uiStatusView = ViewBindings.findChildViewById(rootView, id);
      if (uiStatusView == null) {
        break missingId;
      }

      // The constructor receives the toolbar binding in the slot after frameType; the cast
      // requires a LinearLayout root.
      return new ActivityOffCodeBinding((LinearLayout) rootView, edtCode, edtCount, edtPercent,
          edtTime, frameType, binding_layoutToolbar, linearCount, linearTime, nestedContent,
          progressSubmit, spinnerType, txtDelete, txtSubmit, uiStatusView);
    }
    // Only one view is named per failure: fixing it and running again may reveal the next missing
    // id in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
