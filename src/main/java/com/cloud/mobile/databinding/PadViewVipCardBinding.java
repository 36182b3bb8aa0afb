/*
 * Holds the VIP card layout, whose root contains three included sub-layouts, one for each card
 * state, each exposed as its own binding. bind finds each included root by ID and passes it to
 * that sub-layout's bind. A missing view inside any sub-layout therefore fails there, with its own
 * exception, before this holder is built.
 */
package com.cloud.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cloud.mobile.R;

public final class PadViewVipCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 已失效状态布局
   */
  @NonNull
  public final PadLayoutVipcardExpiredBinding icExpired;

  /**
   * 未开通状态布局
   */
  @NonNull
  public final PadLayoutVipcardInactiveBinding icInactive;

  /**
   * 续费状态布局
   */
  @NonNull
  public final PadLayoutVipcardRenewBinding icRenew;

  private PadViewVipCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull PadLayoutVipcardExpiredBinding icExpired,
      @NonNull PadLayoutVipcardInactiveBinding icInactive,
      @NonNull PadLayoutVipcardRenewBinding icRenew) {
    this.rootView = rootView;
    this.icExpired = icExpired;
    this.icInactive = icInactive;
    this.icRenew = icRenew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PadViewVipCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PadViewVipCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attachment keeps bind working on the card's own root; attachToParent is
    // applied afterwards by addView.
    View root = inflater.inflate(R.layout.pad_view_vip_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PadViewVipCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The order is expired, inactive, renew; id names whichever include was looked up last, so a
    // break reports it.
    missingId: {
      id = R.id.ic_expired;
      View icExpired = ViewBindings.findChildViewById(rootView, id);
      if (icExpired == null) {
        break missingId;
      }
      // Throws from the nested bind if the expired layout lacks any of its five children, so that
      // failure names the inner view, not ic_expired.
      PadLayoutVipcardExpiredBinding binding_icExpired = PadLayoutVipcardExpiredBinding.bind(icExpired);

      id = R.id.ic_inactive;
      View icInactive = ViewBindings.findChildViewById(rootView, id);
      if (icInactive == null) {
        break missingId;
      }
      PadLayoutVipcardInactiveBinding binding_icInactive = PadLayoutVipcardInactiveBinding.bind(icInactive);

      id = R.id.ic_renew;
      View icRenew = ViewBindings.findChildViewById(rootView, id);
      if (icRenew == null) {
        break missingId;
      }
      PadLayoutVipcardRenewBinding binding_icRenew = PadLayoutVipcardRenewBinding.bind(icRenew);

      // All three state layouts are bound at once; this class does not choose which one is shown.
      return new PadViewVipCardBinding((ConstraintLayout) rootView, binding_icExpired,
          binding_icInactive, binding_icRenew);
    }
    // Reached only when an include root itself is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
