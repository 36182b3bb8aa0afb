package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cloud.mobilecloud.R;

/**
 * Field holder for view_enhance_tip_land; ViewEnhanceTipLandBindingImpl fills it.
 */
public abstract class ViewEnhanceTipLandBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBgVertical;

  @NonNull
  public final ImageView ivFold1Vertical;

  public ViewEnhanceTipLandBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBg, ImageView ivBgVertical, ImageView ivFold1Vertical) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.ivBgVertical = ivBgVertical;
    this.ivFold1Vertical = ivFold1Vertical;
  }

  @NonNull
  public static ViewEnhanceTipLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewEnhanceTipLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewEnhanceTipLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewEnhanceTipLandBinding>inflateInternal(inflater, R.layout.view_enhance_tip_land, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewEnhanceTipLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewEnhanceTipLandBinding>inflateInternal(inflater, R.layout.view_enhance_tip_land, null, false, component);
  }

  /**
   * The view must be the root of an inflated view_enhance_tip_land.
   */
  public static ViewEnhanceTipLandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewEnhanceTipLandBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewEnhanceTipLandBinding)bind(component, view, R.layout.view_enhance_tip_land);
  }
}
