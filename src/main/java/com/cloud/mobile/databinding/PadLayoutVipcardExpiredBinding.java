/*
 * Holds typed references to the child views of the expired-state VIP card layout, whose root is a
 * ConstraintLayout. Both inflate methods build the view tree and pass its root to bind, and bind
 * can also wrap a tree inflated elsewhere. bind looks up five children by resource ID and builds
 * the holder only when every one is found, so no field ends up null.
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

public final class PadLayoutVipcardExpiredBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnUserOpenVip;

  @NonNull
  public final SkewTextView tvEquityTitle;

  @NonNull
  public final TextView tvRemainTime;

  @NonNull
  public final TextView tvRemainTimeTitle;

  @NonNull
  public final VipEquityInformationView vipEquityInfo;

  private PadLayoutVipcardExpiredBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnUserOpenVip, @NonNull SkewTextView tvEquityTitle,
      @NonNull TextView tvRemainTime, @NonNull TextView tvRemainTimeTitle,
      @NonNull VipEquityInformationView vipEquityInfo) {
    this.rootView = rootView;
    this.btnUserOpenVip = btnUserOpenVip;
    this.tvEquityTitle = tvEquityTitle;
    this.tvRemainTime = tvRemainTime;
    this.tvRemainTimeTitle = tvRemainTimeTitle;
    this.vipEquityInfo = vipEquityInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PadLayoutVipcardExpiredBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new tree detached, with no parent to resolve the root element's layout parameters
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PadLayoutVipcardExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create layout parameters suited to it. Attachment
    // is left false because inflating with attachment would return the parent instead of the
    // layout's own root, which bind needs; attachToParent is applied by addView below instead.
    View root = inflater.inflate(R.layout.pad_layout_vipcard_expired, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PadLayoutVipcardExpiredBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the last ID looked up, so a break leaves it naming the first missing view.
    // When several views are absent, only the earliest in this order is reported.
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

      id = R.id.tv_remain_time_title;
      TextView tvRemainTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainTimeTitle == null) {
        break missingId;
      }

      id = R.id.vip_equity_info;
      VipEquityInformationView vipEquityInfo = ViewBindings.findChildViewById(rootView, id);
      if (vipEquityInfo == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout; otherwise it throws
      // ClassCastException even after every lookup has succeeded.
      return new PadLayoutVipcardExpiredBinding((ConstraintLayout) rootView, btnUserOpenVip,
          tvEquityTitle, tvRemainTime, tvRemainTimeTitle, vipEquityInfo);
    }
    // Reached only through a break; the numeric ID is turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
