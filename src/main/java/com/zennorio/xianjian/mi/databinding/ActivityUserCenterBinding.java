package com.zennorio.xianjian.mi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennorio.xianjian.mi.R;

/**
 * Field holder for activity_user_center; ActivityUserCenterBindingImpl fills it.
 */
public abstract class ActivityUserCenterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPoster;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llFreeTime;

  @NonNull
  public final LinearLayout llUserDb;

  @NonNull
  public final TextView tvDiamond;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOpenVip;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvVipTip;

  public ActivityUserCenterBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAvatar, ImageView ivBack, ImageView ivPoster, ImageView ivVip, LinearLayout llFeedback, LinearLayout llFreeTime, LinearLayout llUserDb, TextView tvDiamond, TextView tvName, TextView tvOpenVip, TextView tvTime, TextView tvUserId, TextView tvVipTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivPoster = ivPoster;
    this.ivVip = ivVip;
    this.llFeedback = llFeedback;
    this.llFreeTime = llFreeTime;
    this.llUserDb = llUserDb;
    this.tvDiamond = tvDiamond;
    this.tvName = tvName;
    this.tvOpenVip = tvOpenVip;
    this.tvTime = tvTime;
    this.tvUserId = tvUserId;
    this.tvVipTip = tvVipTip;
  }

  @NonNull
  public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserCenterBinding>inflateInternal(inflater, R.layout.activity_user_center, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserCenterBinding>inflateInternal(inflater, R.layout.activity_user_center, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_user_center.
   */
  public static ActivityUserCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserCenterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUserCenterBinding)bind(component, view, R.layout.activity_user_center);
  }
}
