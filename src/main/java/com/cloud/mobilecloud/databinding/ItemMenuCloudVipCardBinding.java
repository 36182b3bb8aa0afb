/*
 * Abstract binding for the item_menu_cloud_vip_card layout that exposes thirteen of its views as
 * public final fields and offers static inflate and bind entry points. Every entry point ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id, and the data
 * binding library then builds the concrete instance. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The views are set once in the constructor and never
 * reassigned.
 */
package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cloud.mobilecloud.R;
import com.cloud.mobilecloud.widget.MenuVIPEquityInformation;

public abstract class ItemMenuCloudVipCardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clNormal;

  @NonNull
  public final ConstraintLayout clVipCard;

  @NonNull
  public final View countDivider;

  @NonNull
  public final LinearLayout llVipEquity;

  @NonNull
  public final LinearLayout llVipStatus;

  @NonNull
  public final TextView tvNormalOpenVip;

  @NonNull
  public final TextView tvUserOpenVip;

  /**
   * Holds an ImageView despite its prefix, so callers must treat it as an image and not as text.
   */
  @NonNull
  public final ImageView tvVipCardAdvantage;

  @NonNull
  public final TextView tvVipStatus;

  @NonNull
  public final View vipDivider;

  /**
   * vipDuration, vipPriorityCount and vipSaveTime share the MenuVIPEquityInformation widget type,
   * so a subclass must cast their views to that type.
   */
  @NonNull
  public final MenuVIPEquityInformation vipDuration;

  @NonNull
  public final MenuVIPEquityInformation vipPriorityCount;

  @NonNull
  public final MenuVIPEquityInformation vipSaveTime;

  /**
   * The argument order here must match the order of the casts in the subclass constructor.
   * _localFieldCount sizes the base class's table of observed fields, and the subclass passes 0.
   */
  public ItemMenuCloudVipCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clNormal, ConstraintLayout clVipCard,
      View countDivider, LinearLayout llVipEquity, LinearLayout llVipStatus,
      TextView tvNormalOpenVip, TextView tvUserOpenVip, ImageView tvVipCardAdvantage,
      TextView tvVipStatus, View vipDivider, MenuVIPEquityInformation vipDuration,
      MenuVIPEquityInformation vipPriorityCount,
      MenuVIPEquityInformation vipSaveTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clNormal = clNormal;
    this.clVipCard = clVipCard;
    this.countDivider = countDivider;
    this.llVipEquity = llVipEquity;
    this.llVipStatus = llVipStatus;
    this.tvNormalOpenVip = tvNormalOpenVip;
    this.tvUserOpenVip = tvUserOpenVip;
    this.tvVipCardAdvantage = tvVipCardAdvantage;
    this.tvVipStatus = tvVipStatus;
    this.vipDivider = vipDivider;
    this.vipDuration = vipDuration;
    this.vipPriorityCount = vipPriorityCount;
    this.vipSaveTime = vipSaveTime;
  }

  @NonNull
  public static ItemMenuCloudVipCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Gives the default component to the four-argument overload, which inflates with the caller's
    // parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMenuCloudVipCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMenuCloudVipCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_menu_cloud_vip_card and returns the binding that the
    // library created for it.
    return ViewDataBinding.<ItemMenuCloudVipCardBinding>inflateInternal(inflater, R.layout.item_menu_cloud_vip_card, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMenuCloudVipCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMenuCloudVipCardBinding>inflateInternal(inflater, R.layout.item_menu_cloud_vip_card, null, false, component);
  }

  /**
   * The view must come from this layout, because the result is cast to this type.
   */
  public static ItemMenuCloudVipCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMenuCloudVipCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMenuCloudVipCardBinding)bind(component, view, R.layout.item_menu_cloud_vip_card);
  }
}
