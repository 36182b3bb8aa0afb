/*
 * Declares typed, non-null references to the views of the top-notice layout and the static entry
 * points that produce a binding for it. Every factory resolves to
 * R.layout.fragment_game_top_notice through the ViewDataBinding base. The base chooses the
 * concrete subclass and casts the result to this type. Overloads without a component argument
 * forward DataBindingUtil's default component, so callers normally need only a view or an
 * inflater. The install tip is held as a nested binding rather than a single view.
 */
package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cloud.mobilecloud.R;
import com.cloud.mobilecloud.widget.AdjustFrameLayout;
import com.cloud.mobilecloud.widget.GameFreeRewardView;

public abstract class FragmentGameTopNoticeBinding extends ViewDataBinding {
  @NonNull
  public final AdjustFrameLayout afContainer;

  @NonNull
  public final FrameLayout flAppInstallTip;

  /**
   * This holds the binding of an included layout, so its views are reached through this object
   * rather than directly.
   */
  @NonNull
  public final ViewAppInstallFinishBinding icInstallTip;

  @NonNull
  public final LinearLayoutCompat llNoticeContainer;

  @NonNull
  public final LinearLayoutCompat llNoticeWallowContainer;

  @NonNull
  public final TextView tvPaymentRecharge;

  @NonNull
  public final TextView tvRemainTime;

  @NonNull
  public final GameFreeRewardView viewFreeReward;

  /**
   * Stores the references the subclass pulls out of the view tree; _localFieldCount goes to the
   * base to size its observer slots.
   */
  public FragmentGameTopNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdjustFrameLayout afContainer, FrameLayout flAppInstallTip,
      ViewAppInstallFinishBinding icInstallTip, LinearLayoutCompat llNoticeContainer,
      LinearLayoutCompat llNoticeWallowContainer, TextView tvPaymentRecharge, TextView tvRemainTime,
      GameFreeRewardView viewFreeReward) {
    super(_bindingComponent, _root, _localFieldCount);
    this.afContainer = afContainer;
    this.flAppInstallTip = flAppInstallTip;
    this.icInstallTip = icInstallTip;
    this.llNoticeContainer = llNoticeContainer;
    this.llNoticeWallowContainer = llNoticeWallowContainer;
    this.tvPaymentRecharge = tvPaymentRecharge;
    this.tvRemainTime = tvRemainTime;
    this.viewFreeReward = viewFreeReward;
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  public static FragmentGameTopNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGameTopNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGameTopNoticeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binding is keyed by this layout's id, and the cast assumes the view was inflated from that
    // layout.
    return (FragmentGameTopNoticeBinding)bind(component, view, R.layout.fragment_game_top_notice);
  }

  @Deprecated
  @NonNull
  public static FragmentGameTopNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and attachment are left to inflateInternal with this layout's id; the cast assumes
    // it returns a binding for this layout.
    return (FragmentGameTopNoticeBinding)inflateInternal(inflater, R.layout.fragment_game_top_notice, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGameTopNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // This variant uses no parent, so the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGameTopNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false mean no parent layout parameters are applied at inflation.
    return (FragmentGameTopNoticeBinding)inflateInternal(inflater, R.layout.fragment_game_top_notice, null, false, component);
  }
}
