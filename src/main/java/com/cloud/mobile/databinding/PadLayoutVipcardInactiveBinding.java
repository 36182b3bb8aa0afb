/*
 * Holds typed references to the five child views of the inactive-state VIP card layout, among them
 * a free-time tip icon and two free-time text views. A caller either inflates the layout through
 * one of the inflate methods, which always end in bind, or hands bind an existing tree. The
 * resulting object keeps its root and children for its lifetime and exposes the root through
 * getRoot.
 */
package com.cloud.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cloud.mobile.R;
import com.welbenia.common.widget.SkewTextView;

public final class PadLayoutVipcardInactiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnUserOpenVip;

  @NonNull
  public final ImageView icFreeTimeTip;

  @NonNull
  public final SkewTextView tvEquityTitle;

  @NonNull
  public final TextView tvFreeTime;

  @NonNull
  public final TextView tvFreeTimePre;

  private PadLayoutVipcardInactiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnUserOpenVip, @NonNull ImageView icFreeTimeTip,
      @NonNull SkewTextView tvEquityTitle, @NonNull TextView tvFreeTime,
      @NonNull TextView tvFreeTimePre) {
    this.rootView = rootView;
    this.btnUserOpenVip = btnUserOpenVip;
    this.icFreeTimeTip = icFreeTimeTip;
    this.tvEquityTitle = tvEquityTitle;
    this.tvFreeTime = tvFreeTime;
    this.tvFreeTimePre = tvFreeTimePre;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PadLayoutVipcardInactiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment; the caller adds getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PadLayoutVipcardInactiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, because with attachment it would return the parent instead
    // of the layout root that bind expects. attachToParent is honoured by addView right after.
    View root = inflater.inflate(R.layout.pad_layout_vipcard_inactive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PadLayoutVipcardInactiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID in id before searching. The first null result breaks out with id
    // still set to that view's ID, which skips the remaining lookups and the constructor.
    missingId: {
      id = R.id.btn_user_open_vip;
      TextView btnUserOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (btnUserOpenVip == null) {
        break missingId;
      }

      id = R.id.ic_free_time_tip;
      ImageView icFreeTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (icFreeTimeTip == null) {
        break missingId;
      }

      id = R.id.tv_equity_title;
      SkewTextView tvEquityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEquityTitle == null) {
        break missingId;
      }

      id = R.id.tv_free_time;
      TextView tvFreeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeTime == null) {
        break missingId;
      }

      id = R.id.tv_free_time_pre;
      TextView tvFreeTimePre = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeTimePre == null) {
        break missingId;
      }

      // Reached only when all five lookups found their views, so every public field is non-null.
      return new PadLayoutVipcardInactiveBinding((ConstraintLayout) rootView, btnUserOpenVip,
          icFreeTimeTip, tvEquityTitle, tvFreeTime, tvFreeTimePre);
    }
    // Failure path: the message carries the resource name of the missing ID rather than its
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
