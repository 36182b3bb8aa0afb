/*
 * Holds typed references to the views of the pad_fragment_mine layout so a fragment can reach them
 * without repeated lookups. Both inflate overloads end in bind, which looks up nine child views by
 * id under the root. It stops at the first view that is absent and reports it by resource name;
 * otherwise it passes all nine to the private constructor. The object keeps no state beyond these
 * final references, and getRoot returns the ConstraintLayout that callers install as the
 * fragment's view.
 */
package com.cloud.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cloud.mobile.R;
import com.cloud.padcloud.widget.VipCardView;
import com.welbenia.common.widget.CloudRoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class PadFragmentMineBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot; it is typed as
   * ConstraintLayout because bind casts the root view to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flVipCard;

  @NonNull
  public final ImageView icSetting;

  @NonNull
  public final CloudRoundedImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView userName;

  @NonNull
  public final View vPlaceholder;

  @NonNull
  public final VipCardView viewVipCard;

  /**
   * Only reached from bind after every lookup has succeeded, so each field is non-null as its
   * annotation states.
   */
  private PadFragmentMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flVipCard, @NonNull ImageView icSetting,
      @NonNull CloudRoundedImageView imageView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlTitle,
      @NonNull TextView userName, @NonNull View vPlaceholder, @NonNull VipCardView viewVipCard) {
    this.rootView = rootView;
    this.flVipCard = flVipCard;
    this.icSetting = icSetting;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlTitle = rlTitle;
    this.userName = userName;
    this.vPlaceholder = vPlaceholder;
    this.viewVipCard = viewVipCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PadFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PadFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build the root's layout params, and
    // attaching is done separately below. When attachToParent is true the parent must be non-null,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.pad_fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PadFragmentMineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_vip_card;
      FrameLayout flVipCard = ViewBindings.findChildViewById(rootView, id);
      if (flVipCard == null) {
        break missingId;
      }

      id = R.id.ic_setting;
      ImageView icSetting = ViewBindings.findChildViewById(rootView, id);
      if (icSetting == null) {
        break missingId;
      }

      id = R.id.imageView;
      CloudRoundedImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.v_placeholder;
      View vPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (vPlaceholder == null) {
        break missingId;
      }

      id = R.id.view_vip_card;
      VipCardView viewVipCard = ViewBindings.findChildViewById(rootView, id);
      if (viewVipCard == null) {
        break missingId;
      }

      return new PadFragmentMineBinding((ConstraintLayout) rootView, flVipCard, icSetting, imageView,
          recyclerView, refreshLayout, rlTitle, userName, vPlaceholder, viewVipCard);
    }
    // getResourceName turns the int id into its package:type/name form, which is far easier to
    // match to the layout file than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
