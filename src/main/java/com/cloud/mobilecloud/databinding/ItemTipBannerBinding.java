/*
 * Wraps the item_tip_banner layout, whose root is itself the one TextView, so rootView and tvTip
 * hold the same object. inflate creates the view unattached, adds it to the parent only when
 * asked, and then hands it to bind. bind checks for null and casts.
 */
package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cloud.mobilecloud.R;

public final class ItemTipBannerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTip;

  private ItemTipBannerBinding(@NonNull TextView rootView, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTipBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTipBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets the parent supply layout params without attaching. The manual
    // addView below means attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_tip_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTipBannerBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so this explicit check is what names the argument on
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvTip = (TextView) rootView;

    return new ItemTipBannerBinding((TextView) rootView, tvTip);
  }
}
