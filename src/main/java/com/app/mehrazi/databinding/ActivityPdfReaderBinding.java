/*
 * Binds the PDF reader layout, a LinearLayout root holding a page-number EditText, two
 * FrameLayouts for fast scrolling, an inner LinearLayout container and a ProgressBar. Callers
 * inflate it or pass an inflated root to bind. bind looks up the five children in order and either
 * builds the holder or throws naming the first missing id.
 */
package com.app.mehrazi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.mehrazi.R;

public final class ActivityPdfReaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtPageNumber;

  /**
   * fastScroll and fastScrollParent are separate FrameLayouts, each found by its own id, so either
   * can be handled without the other.
   */
  @NonNull
  public final FrameLayout fastScroll;

  @NonNull
  public final FrameLayout fastScrollParent;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityPdfReaderBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtPageNumber, @NonNull FrameLayout fastScroll,
      @NonNull FrameLayout fastScrollParent, @NonNull LinearLayout linearContainer,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.edtPageNumber = edtPageNumber;
    this.fastScroll = fastScroll;
    this.fastScrollParent = fastScrollParent;
    this.linearContainer = linearContainer;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfReaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root has no container-supplied
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the layout root that bind expects; the parent,
    // if given, only shapes the layout params.
    View root = inflater.inflate(R.layout.activity_pdf_reader, parent, false);
    // attachToParent true with a null parent fails at addView, so a container must be passed when
    // attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfReaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.edtPageNumber;
      EditText edtPageNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtPageNumber == null) {
        break missingId;
      }

      id = R.id.fastScroll;
      FrameLayout fastScroll = ViewBindings.findChildViewById(rootView, id);
      if (fastScroll == null) {
        break missingId;
      }

      id = R.id.fastScrollParent;
      FrameLayout fastScrollParent = ViewBindings.findChildViewById(rootView, id);
      if (fastScrollParent == null) {
        break missingId;
      }

      id = R.id.linearContainer;
      LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when all five views were found; the cast then requires the root to be a
      // LinearLayout.
      return new ActivityPdfReaderBinding((LinearLayout) rootView, edtPageNumber, fastScroll,
          fastScrollParent, linearContainer, progressBar);
    }
    // id holds the first missing view's id, and its resource name makes the exception message
    // identify the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
