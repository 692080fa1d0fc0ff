/*
 * Keeps direct references to the views of the login layout so callers avoid repeated id lookups.
 * Both inflate overloads end in bind. bind looks up six child views by id, stops at the first one
 * missing and otherwise builds the holder. The root must be a FrameLayout because bind casts it,
 * and getRoot returns that same root for use as the content view.
 */
package com.app.mehrazi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.mehrazi.R;
import com.app.mehrazi.ui.custom_view.CustomProgressView;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; every public field is a view found under it
   * by bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText edtMobile;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final CustomProgressView progressSubmit;

  @NonNull
  public final TextView txtForgotPassword;

  @NonNull
  public final TextView txtRegister;

  @NonNull
  public final TextView txtSubmit;

  private ActivityLoginBinding(@NonNull FrameLayout rootView, @NonNull EditText edtMobile,
      @NonNull EditText edtPassword, @NonNull CustomProgressView progressSubmit,
      @NonNull TextView txtForgotPassword, @NonNull TextView txtRegister,
      @NonNull TextView txtSubmit) {
    this.rootView = rootView;
    this.edtMobile = edtMobile;
    this.edtPassword = edtPassword;
    this.progressSubmit = progressSubmit;
    this.txtForgotPassword = txtForgotPassword;
    this.txtRegister = txtRegister;
    this.txtSubmit = txtSubmit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while still returning the layout's own root; attaching here would return the parent instead,
    // and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // When attachToParent is true the parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.edtMobile;
      EditText edtMobile = ViewBindings.findChildViewById(rootView, id);
      if (edtMobile == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.progressSubmit;
      CustomProgressView progressSubmit = ViewBindings.findChildViewById(rootView, id);
      if (progressSubmit == null) {
        break missingId;
      }

      id = R.id.txtForgotPassword;
      TextView txtForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtForgotPassword == null) {
        break missingId;
      }

      id = R.id.txtRegister;
      TextView txtRegister = ViewBindings.findChildViewById(rootView, id);
      if (txtRegister == null) {
        break missingId;
      }

      id = R.id.txtSubmit;
      TextView txtSubmit = ViewBindings.findChildViewById(rootView, id);
      if (txtSubmit == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout; any other root type throws ClassCastException
      // here, after every lookup has succeeded.
      return new ActivityLoginBinding((FrameLayout) rootView, edtMobile, edtPassword, progressSubmit,
          txtForgotPassword, txtRegister, txtSubmit);
    }
    // Reached only through a break, so id names the first view that was not found; getResourceName
    // turns the raw integer into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
