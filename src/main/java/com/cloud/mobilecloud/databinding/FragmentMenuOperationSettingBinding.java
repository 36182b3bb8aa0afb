/*
 * Holds typed references to the views of the fragment_menu_operation_setting layout and provides
 * static factories that create such a holder. Callers get an instance in one of two ways. An
 * inflate overload builds the view tree from the layout resource, and bind wraps a tree that is
 * already inflated. Every path ends in a ViewDataBinding helper keyed by
 * R.layout.fragment_menu_operation_setting. The concrete subclass fills the fields once through
 * the constructor, and after that each final field points at one view for the binding's lifetime.
 * The class adds no variables or setters of its own, so all it exposes is views.
 */
package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cloud.mobilecloud.R;
import com.cloud.mobilecloud.widget.CustomMenuProgress;
import com.cloud.mobilecloud.widget.CustomSwitch;

public abstract class FragmentMenuOperationSettingBinding extends ViewDataBinding {
  /**
   * Progress control in the auto-hide-time row. Like every field below, it is annotated non-null,
   * but the constructor does not check it, so it relies on the subclass passing a view found in
   * the layout.
   */
  @NonNull
  public final CustomMenuProgress cmpAutoHideTime;

  @NonNull
  public final TextView currentSchemeName;

  @NonNull
  public final FrameLayout flButtonLayout;

  @NonNull
  public final FrameLayout flButtonSwitch;

  @NonNull
  public final FrameLayout flHideGlobal;

  @NonNull
  public final FrameLayout flHideKeySwitch;

  @NonNull
  public final FrameLayout flKeyboardSwitch;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivAutoHideTip;

  @NonNull
  public final ImageView ivSensitivityTip;

  @NonNull
  public final ImageView ivVibrationTip;

  @NonNull
  public final LinearLayout llAutoHideTime;

  @NonNull
  public final LinearLayout llGameVibration;

  @NonNull
  public final LinearLayout llHideGlobalButton;

  @NonNull
  public final LinearLayout llHideTime;

  @NonNull
  public final LinearLayout llSchemeName;

  @NonNull
  public final LinearLayout llViewSensitivity;

  @NonNull
  public final CustomSwitch swButtonLayout;

  @NonNull
  public final CustomSwitch swEnableVibration;

  @NonNull
  public final CustomSwitch swHideKey;

  @NonNull
  public final CustomSwitch swKeyboard;

  /**
   * Typed as CustomMenuProgress, not CustomSwitch, so code that uses it must call the progress
   * control's methods.
   */
  @NonNull
  public final CustomMenuProgress swViewSensitivity;

  @NonNull
  public final TextView tvButtonLayout;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvGameVibration;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvHideGlobalButton;

  @NonNull
  public final TextView tvHideKey;

  /**
   * The six tvHideTime fields are separate TextViews numbered 1 to 6 with no array over them, so
   * code that treats them alike must list each one.
   */
  @NonNull
  public final TextView tvHideTime1;

  @NonNull
  public final TextView tvHideTime2;

  @NonNull
  public final TextView tvHideTime3;

  @NonNull
  public final TextView tvHideTime4;

  @NonNull
  public final TextView tvHideTime5;

  @NonNull
  public final TextView tvHideTime6;

  @NonNull
  public final TextView tvHideType;

  @NonNull
  public final TextView tvKeyboard;

  @NonNull
  public final TextView tvSimulationName;

  @NonNull
  public final TextView tvViewSensitivity;

  /**
   * Takes every view as its own argument in alphabetical field order, not layout order. The
   * subclass must pass each view in the matching position, because swapping two arguments of the
   * same type, such as two TextViews, would still compile and would bind the wrong view.
   */
  public FragmentMenuOperationSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomMenuProgress cmpAutoHideTime, TextView currentSchemeName,
      FrameLayout flButtonLayout, FrameLayout flButtonSwitch, FrameLayout flHideGlobal,
      FrameLayout flHideKeySwitch, FrameLayout flKeyboardSwitch, ImageView ivArrow,
      ImageView ivAutoHideTip, ImageView ivSensitivityTip, ImageView ivVibrationTip,
      LinearLayout llAutoHideTime, LinearLayout llGameVibration, LinearLayout llHideGlobalButton,
      LinearLayout llHideTime, LinearLayout llSchemeName, LinearLayout llViewSensitivity,
      CustomSwitch swButtonLayout, CustomSwitch swEnableVibration, CustomSwitch swHideKey,
      CustomSwitch swKeyboard, CustomMenuProgress swViewSensitivity, TextView tvButtonLayout,
      TextView tvEdit, TextView tvGameVibration, TextView tvGuide, TextView tvHideGlobalButton,
      TextView tvHideKey, TextView tvHideTime1, TextView tvHideTime2, TextView tvHideTime3,
      TextView tvHideTime4, TextView tvHideTime5, TextView tvHideTime6, TextView tvHideType,
      TextView tvKeyboard, TextView tvSimulationName, TextView tvViewSensitivity) {
    // _localFieldCount tells the base class how many observable fields to track; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cmpAutoHideTime = cmpAutoHideTime;
    this.currentSchemeName = currentSchemeName;
    this.flButtonLayout = flButtonLayout;
    this.flButtonSwitch = flButtonSwitch;
    this.flHideGlobal = flHideGlobal;
    this.flHideKeySwitch = flHideKeySwitch;
    this.flKeyboardSwitch = flKeyboardSwitch;
    this.ivArrow = ivArrow;
    this.ivAutoHideTip = ivAutoHideTip;
    this.ivSensitivityTip = ivSensitivityTip;
    this.ivVibrationTip = ivVibrationTip;
    this.llAutoHideTime = llAutoHideTime;
    this.llGameVibration = llGameVibration;
    this.llHideGlobalButton = llHideGlobalButton;
    this.llHideTime = llHideTime;
    this.llSchemeName = llSchemeName;
    this.llViewSensitivity = llViewSensitivity;
    this.swButtonLayout = swButtonLayout;
    this.swEnableVibration = swEnableVibration;
    this.swHideKey = swHideKey;
    this.swKeyboard = swKeyboard;
    this.swViewSensitivity = swViewSensitivity;
    this.tvButtonLayout = tvButtonLayout;
    this.tvEdit = tvEdit;
    this.tvGameVibration = tvGameVibration;
    this.tvGuide = tvGuide;
    this.tvHideGlobalButton = tvHideGlobalButton;
    this.tvHideKey = tvHideKey;
    this.tvHideTime1 = tvHideTime1;
    this.tvHideTime2 = tvHideTime2;
    this.tvHideTime3 = tvHideTime3;
    this.tvHideTime4 = tvHideTime4;
    this.tvHideTime5 = tvHideTime5;
    this.tvHideTime6 = tvHideTime6;
    this.tvHideType = tvHideType;
    this.tvKeyboard = tvKeyboard;
    this.tvSimulationName = tvSimulationName;
    this.tvViewSensitivity = tvViewSensitivity;
  }

  /**
   * Inflates with the app-wide default binding component. With attachToRoot false, the parent only
   * supplies layout params, and the caller must add the returned root itself.
   */
  @NonNull
  public static FragmentMenuOperationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMenuOperationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses both the layout to inflate and the binding class the library creates,
    // so the cast to this type holds only while it stays R.layout.fragment_menu_operation_setting.
    return ViewDataBinding.<FragmentMenuOperationSettingBinding>inflateInternal(inflater, R.layout.fragment_menu_operation_setting, root, attachToRoot, component);
  }

  /**
   * Parentless form: it delegates with a null parent, so the tree comes back detached and the
   * root's layout attributes have no parent to resolve against.
   */
  @NonNull
  public static FragmentMenuOperationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMenuOperationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMenuOperationSettingBinding>inflateInternal(inflater, R.layout.fragment_menu_operation_setting, null, false, component);
  }

  /**
   * Wraps a view tree that is already inflated, such as the view a fragment receives after
   * creating it. The view must be the root of this layout.
   */
  public static FragmentMenuOperationSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMenuOperationSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library returning the binding subclass that matches this layout id.
    return (FragmentMenuOperationSettingBinding)bind(component, view, R.layout.fragment_menu_operation_setting);
  }
}
