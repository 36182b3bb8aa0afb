/*
 * Holds typed references to the four child views of the renewal-state VIP card layout. It uses the
 * same button, equity title, remaining-time and equity information IDs as the expired-state
 * layout, but it has no remaining-time title. inflate builds the tree from
 * R.layout.pad_layout_vipcard_renew and delegates to bind, which checks the tree and wraps it.
 */
package com.cloud.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cloud.mobile.R;
import com.cloud.padcloud.widget.VipEquityInformationView;
import com.welbenia.common.widget.SkewTextView;

public final class PadLayoutVipcardRenewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnUserOpenVip;

  @NonNull
  public final SkewTextView tvEquityTitle;

  @NonNull
  public final TextView tvRemainTime;

  @NonNull
  public final VipEquityInformationView vipEquityInfo;

  private PadLayoutVipcardRenewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnUserOpenVip, @NonNull SkewTextView tvEquityTitle,
      @NonNull TextView tvRemainTime, @NonNull VipEquityInformationView vipEquityInfo) {
    this.rootView = rootView;
    this.btnUserOpenVip = btnUserOpenVip;
    this.tvEquityTitle = tvEquityTitle;
    this.tvRemainTime = tvRemainTime;
    this.vipEquityInfo = vipEquityInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PadLayoutVipcardRenewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PadLayoutVipcardRenewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned View is the layout root. When attachToParent is
    // true, the root is then added with addView, using layout parameters generated from parent.
    View root = inflater.inflate(R.layout.pad_layout_vipcard_renew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PadLayoutVipcardRenewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in a fixed order, and the first one returning null ends the block with id naming
    // that view; later views are not searched.
    missingId: {
      id = R.id.btn_user_open_vip;
      TextView btnUserOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (btnUserOpenVip == null) {
        break missingId;
      }

      id = R.id.tv_equity_title;
      SkewTextView tvEquityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEquityTitle == null) {
        break missingId;
      }

      id = R.id.tv_remain_time;
      TextView tvRemainTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainTime == null) {
        break missingId;
      }

      id = R.id.vip_equity_info;
      VipEquityInformationView vipEquityInfo = ViewBindings.findChildViewById(rootView, id);
      if (vipEquityInfo == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a tree whose root is another view type
      // throws ClassCastException here.
      return new PadLayoutVipcardRenewBinding((ConstraintLayout) rootView, btnUserOpenVip,
          tvEquityTitle, tvRemainTime, vipEquityInfo);
    }
    // Only a missing view leads here; getResourceName produces a readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
