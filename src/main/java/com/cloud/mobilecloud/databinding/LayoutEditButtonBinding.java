/*
 * Exposes the views of layout R.layout.layout_edit_button as public fields, including three nested
 * bindings reached through buttonAction, buttonStyle and buttonVibration. Callers get to the views
 * of those sections through the nested bindings. Factory overloads without a component fill in
 * DataBindingUtil's default component. They forward to overloads that hand this layout id to
 * ViewDataBinding.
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
import com.cloud.mobilecloud.widget.CustomSwitch;

public abstract class LayoutEditButtonBinding extends ViewDataBinding {
  /**
   * Nested binding whose fields are those of LayoutEditButtonActionBinding; reach that section's
   * views through it instead of looking them up from this root.
   */
  @NonNull
  public final LayoutEditButtonActionBinding buttonAction;

  @NonNull
  public final LayoutEditButtonStyleBinding buttonStyle;

  @NonNull
  public final LayoutEditButtonVibrationBinding buttonVibration;

  @NonNull
  public final LinearLayout flGamepadForwardRun;

  @NonNull
  public final FrameLayout flKeepForwardTip;

  @NonNull
  public final ImageView ivCloseEdit;

  @NonNull
  public final ImageView ivKeepForwardTip;

  @NonNull
  public final LinearLayout llParentEdit;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View spaceView;

  @NonNull
  public final CustomSwitch switchGamepadFrowardStatus;

  @NonNull
  public final TextView tvDeleteEdit;

  @NonNull
  public final TextView tvLayoutEdit;

  @NonNull
  public final TextView tvRestoreEdit;

  @NonNull
  public final TextView tvSaveEdit;

  /**
   * Arguments are stored in declaration order, and the three nested bindings are passed in already
   * built.
   */
  public LayoutEditButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutEditButtonActionBinding buttonAction, LayoutEditButtonStyleBinding buttonStyle,
      LayoutEditButtonVibrationBinding buttonVibration, LinearLayout flGamepadForwardRun,
      FrameLayout flKeepForwardTip, ImageView ivCloseEdit, ImageView ivKeepForwardTip,
      LinearLayout llParentEdit, View spaceView, CustomSwitch switchGamepadFrowardStatus,
      TextView tvDeleteEdit, TextView tvLayoutEdit, TextView tvRestoreEdit, TextView tvSaveEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAction = buttonAction;
    this.buttonStyle = buttonStyle;
    this.buttonVibration = buttonVibration;
    this.flGamepadForwardRun = flGamepadForwardRun;
    this.flKeepForwardTip = flKeepForwardTip;
    this.ivCloseEdit = ivCloseEdit;
    this.ivKeepForwardTip = ivKeepForwardTip;
    this.llParentEdit = llParentEdit;
    this.spaceView = spaceView;
    this.switchGamepadFrowardStatus = switchGamepadFrowardStatus;
    this.tvDeleteEdit = tvDeleteEdit;
    this.tvLayoutEdit = tvLayoutEdit;
    this.tvRestoreEdit = tvRestoreEdit;
    this.tvSaveEdit = tvSaveEdit;
  }

  /**
   * Delegates to the four-argument overload using the default component.
   */
  @NonNull
  public static LayoutEditButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent and no attach; the caller adds getRoot() to a container itself.
   */
  @NonNull
  public static LayoutEditButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutEditButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEditButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout_edit_button, attaching it to root when attachToRoot is set,
    // and returns its binding.
    return ViewDataBinding.<LayoutEditButtonBinding>inflateInternal(inflater, R.layout.layout_edit_button, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutEditButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutEditButtonBinding>inflateInternal(inflater, R.layout.layout_edit_button, null, false, component);
  }

  @Deprecated
  public static LayoutEditButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a general ViewDataBinding.
    return (LayoutEditButtonBinding)bind(component, view, R.layout.layout_edit_button);
  }
}
