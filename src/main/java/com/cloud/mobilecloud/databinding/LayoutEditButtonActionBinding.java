/*
 * Exposes the views of layout R.layout.layout_edit_button_action as public fields on a data
 * binding base type. The abstract class only stores references, and a subclass such as
 * LayoutEditButtonActionBindingImpl resolves the views and calls the constructor. The short
 * inflate and bind overloads fill in DataBindingUtil's default component and forward to the
 * deprecated overloads that take one. Those overloads hand the work to ViewDataBinding together
 * with this layout id.
 */
package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cloud.mobilecloud.R;
import com.cloud.mobilecloud.widget.CustomProgress;

public abstract class LayoutEditButtonActionBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flConsistentTip;

  @NonNull
  public final FrameLayout flViewTip;

  @NonNull
  public final ImageView ivConsistentTip;

  @NonNull
  public final ImageView ivJoystickRelated;

  @NonNull
  public final ImageView ivViewTip;

  @NonNull
  public final LinearLayout llAssociatedSensitivity;

  @NonNull
  public final LinearLayout llButtonAction;

  @NonNull
  public final LinearLayout llJoystickRelated;

  @NonNull
  public final RadioButton rbCommonClick;

  @NonNull
  public final RadioButton rbConsistentClick;

  @NonNull
  public final RadioButton rbRelevancyView;

  @NonNull
  public final RadioGroup rgSettingAction;

  @NonNull
  public final CustomProgress sbEditAssociatedSensitivity;

  @NonNull
  public final TextView tvCommomAction;

  @NonNull
  public final TextView tvEditAssociatedSensitivity;

  @NonNull
  public final TextView tvJoystickRelatedDesc;

  @NonNull
  public final TextView tvRapidAction;

  @NonNull
  public final TextView tvRelevancyAction;

  /**
   * _localFieldCount tells the base class how many observable fields this binding tracks, and the
   * subclass shown passes 0. The view arguments must follow the parameter order exactly: several
   * share a type, so a swap would still compile.
   */
  public LayoutEditButtonActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flConsistentTip, FrameLayout flViewTip, ImageView ivConsistentTip,
      ImageView ivJoystickRelated, ImageView ivViewTip, LinearLayout llAssociatedSensitivity,
      LinearLayout llButtonAction, LinearLayout llJoystickRelated, RadioButton rbCommonClick,
      RadioButton rbConsistentClick, RadioButton rbRelevancyView, RadioGroup rgSettingAction,
      CustomProgress sbEditAssociatedSensitivity, TextView tvCommomAction,
      TextView tvEditAssociatedSensitivity, TextView tvJoystickRelatedDesc,
      TextView tvRapidAction, TextView tvRelevancyAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flConsistentTip = flConsistentTip;
    this.flViewTip = flViewTip;
    this.ivConsistentTip = ivConsistentTip;
    this.ivJoystickRelated = ivJoystickRelated;
    this.ivViewTip = ivViewTip;
    this.llAssociatedSensitivity = llAssociatedSensitivity;
    this.llButtonAction = llButtonAction;
    this.llJoystickRelated = llJoystickRelated;
    this.rbCommonClick = rbCommonClick;
    this.rbConsistentClick = rbConsistentClick;
    this.rbRelevancyView = rbRelevancyView;
    this.rgSettingAction = rgSettingAction;
    this.sbEditAssociatedSensitivity = sbEditAssociatedSensitivity;
    this.tvCommomAction = tvCommomAction;
    this.tvEditAssociatedSensitivity = tvEditAssociatedSensitivity;
    this.tvJoystickRelatedDesc = tvJoystickRelatedDesc;
    this.tvRapidAction = tvRapidAction;
    this.tvRelevancyAction = tvRelevancyAction;
  }

  /**
   * Forwards to the four-argument overload with the default component, so it behaves the same as
   * that overload.
   */
  @NonNull
  public static LayoutEditButtonActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and without attaching; the caller must add getRoot() to a view tree
   * itself.
   */
  @NonNull
  public static LayoutEditButtonActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from this layout, supplying the default component here.
   */
  public static LayoutEditButtonActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEditButtonActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the layout id lets the library pick the binding class that matches this layout.
    return ViewDataBinding.<LayoutEditButtonActionBinding>inflateInternal(inflater, R.layout.layout_edit_button_action, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutEditButtonActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutEditButtonActionBinding>inflateInternal(inflater, R.layout.layout_edit_button_action, null, false, component);
  }

  @Deprecated
  public static LayoutEditButtonActionBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the result is cast; the layout id tells
    // it which layout the view came from.
    return (LayoutEditButtonActionBinding)bind(component, view, R.layout.layout_edit_button_action);
  }
}
