package com.cloud.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cloud.mobile.R;

/**
 * Field holder for dialog_pad_production_detail; DialogPadProductionDetailBindingImpl fills it.
 */
public abstract class DialogPadProductionDetailBinding extends ViewDataBinding {

  public DialogPadProductionDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogPadProductionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPadProductionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPadProductionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPadProductionDetailBinding>inflateInternal(inflater, R.layout.dialog_pad_production_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogPadProductionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPadProductionDetailBinding>inflateInternal(inflater, R.layout.dialog_pad_production_detail, null, false, component);
  }

  /**
   * The view must be the root of an inflated dialog_pad_production_detail.
   */
  public static DialogPadProductionDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPadProductionDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPadProductionDetailBinding)bind(component, view, R.layout.dialog_pad_production_detail);
  }
}
