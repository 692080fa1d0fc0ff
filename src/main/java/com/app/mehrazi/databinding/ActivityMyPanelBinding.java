/*
 * Binds the my-panel layout. Its LinearLayout root holds an included toolbar, a swipe-to-refresh
 * container, a nested scroll area, a status view and five text views. Both inflate overloads end
 * in bind, which resolves each child by id in a fixed order and throws on the first one missing.
 * The toolbar is found as a plain View and wrapped in its own LayoutToolbarBinding, so callers
 * reach the toolbar's children through layoutToolbar rather than through fields here.
 */
package com.app.mehrazi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.mehrazi.R;
import com.app.mehrazi.ui.custom_view.UiStatusView;

public final class ActivityMyPanelBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot returns it and bind casts the passed view to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view: its root is the view with id layoutToolbar, and its own
   * fields give that toolbar's children.
   */
  @NonNull
  public final LayoutToolbarBinding layoutToolbar;

  @NonNull
  public final NestedScrollView nestedContent;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView txtBalance;

  @NonNull
  public final TextView txtDepositRequests;

  @NonNull
  public final TextView txtManageProducts;

  @NonNull
  public final TextView txtSubmitDepositRequests;

  @NonNull
  public final TextView txtTotalIncome;

  @NonNull
  public final UiStatusView uiStatusView;

  private ActivityMyPanelBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutToolbarBinding layoutToolbar, @NonNull NestedScrollView nestedContent,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView txtBalance,
      @NonNull TextView txtDepositRequests, @NonNull TextView txtManageProducts,
      @NonNull TextView txtSubmitDepositRequests, @NonNull TextView txtTotalIncome,
      @NonNull UiStatusView uiStatusView) {
    this.rootView = rootView;
    this.layoutToolbar = layoutToolbar;
    this.nestedContent = nestedContent;
    this.swipeRefresh = swipeRefresh;
    this.txtBalance = txtBalance;
    this.txtDepositRequests = txtDepositRequests;
    this.txtManageProducts = txtManageProducts;
    this.txtSubmitDepositRequests = txtSubmitDepositRequests;
    this.txtTotalIncome = txtTotalIncome;
    this.uiStatusView = uiStatusView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the root's own layout params from the XML
    // are then not applied by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns this layout's root rather than the
    // parent, which bind needs for its lookups and cast.
    View root = inflater.inflate(R.layout.activity_my_panel, parent, false);
    // Attaching requires a non-null parent because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyPanelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.layoutToolbar;
      // Found as a plain View because only LayoutToolbarBinding needs the concrete type of the
      // included layout's root.
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // Wrapping runs right after the null check, so whatever LayoutToolbarBinding.bind does
      // happens before nestedContent and the remaining views are looked up.
      LayoutToolbarBinding binding_layoutToolbar = LayoutToolbarBinding.bind(layoutToolbar);

      id = R.id.nestedContent;
      NestedScrollView nestedContent = ViewBindings.findChildViewById(rootView, id);
      if (nestedContent == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.txtBalance;
      TextView txtBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtBalance == null) {
        break missingId;
      }

      id = R.id.txtDepositRequests;
      TextView txtDepositRequests = ViewBindings.findChildViewById(rootView, id);
      if (txtDepositRequests == null) {
        break missingId;
      }

      id = R.id.txtManageProducts;
      TextView txtManageProducts = ViewBindings.findChildViewById(rootView, id);
      if (txtManageProducts == null) {
        break missingId;
      }

      id = R.id.txtSubmitDepositRequests;
      TextView txtSubmitDepositRequests = ViewBindings.findChildViewById(rootView, id);
      if (txtSubmitDepositRequests == null) {
        break missingId;
      }

      id = R.id.txtTotalIncome;
      TextView txtTotalIncome = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalIncome == null) {
        break missingId;
      }

      id = R.id.uiStatusView;
      UiStatusView uiStatusView = ViewBindings.findChildViewById(rootView, id);
      if (uiStatusView == null) {
        break missingId;
      }

      // The constructor receives the wrapped toolbar binding, not the raw toolbar view, and the
      // cast requires a LinearLayout root.
      return new ActivityMyPanelBinding((LinearLayout) rootView, binding_layoutToolbar, nestedContent,
          swipeRefresh, txtBalance, txtDepositRequests, txtManageProducts, txtSubmitDepositRequests,
          txtTotalIncome, uiStatusView);
    }
    // If every view up to txtManageProducts exists but txtSubmitDepositRequests does not, id
    // equals R.id.txtSubmitDepositRequests here and the message ends in
    // id/txtSubmitDepositRequests.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
