/*
 * Binds the main screen layout, a LinearLayout root that holds five BnvItemView children and a
 * ViewPager2. The inflate methods create the view tree and pass it to bind, while bind alone wraps
 * a root that was inflated elsewhere. bind resolves every child by id and throws if one is absent,
 * so a constructed instance has all seven references set. The fields are final and public and are
 * read directly after construction.
 */
package com.app.mehrazi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.app.mehrazi.R;
import com.app.mehrazi.ui.custom_view.BnvItemView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BnvItemView bivAbout;

  @NonNull
  public final BnvItemView bivHome;

  @NonNull
  public final BnvItemView bivProfile;

  @NonNull
  public final BnvItemView bivSearch;

  @NonNull
  public final BnvItemView bivStudying;

  /**
   * The pager is the last view bind resolves, so a missing pager is reported only after all five
   * item views were found.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull BnvItemView bivAbout,
      @NonNull BnvItemView bivHome, @NonNull BnvItemView bivProfile, @NonNull BnvItemView bivSearch,
      @NonNull BnvItemView bivStudying, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bivAbout = bivAbout;
    this.bivHome = bivHome;
    this.bivProfile = bivProfile;
    this.bivSearch = bivSearch;
    this.bivStudying = bivStudying;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the returned root has no parent
    // until a caller adds it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout's own root, which bind
    // needs, while the parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // A true attachToParent with a null parent fails on addView, so callers that attach must pass
    // a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bivAbout;
      BnvItemView bivAbout = ViewBindings.findChildViewById(rootView, id);
      if (bivAbout == null) {
        break missingId;
      }

      id = R.id.bivHome;
      BnvItemView bivHome = ViewBindings.findChildViewById(rootView, id);
      if (bivHome == null) {
        break missingId;
      }

      id = R.id.bivProfile;
      BnvItemView bivProfile = ViewBindings.findChildViewById(rootView, id);
      if (bivProfile == null) {
        break missingId;
      }

      id = R.id.bivSearch;
      BnvItemView bivSearch = ViewBindings.findChildViewById(rootView, id);
      if (bivSearch == null) {
        break missingId;
      }

      id = R.id.bivStudying;
      BnvItemView bivStudying = ViewBindings.findChildViewById(rootView, id);
      if (bivStudying == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so this binding only accepts a layout whose root has
      // that type.
      return new ActivityMainBinding((LinearLayout) rootView, bivAbout, bivHome, bivProfile,
          bivSearch, bivStudying, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind or inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
