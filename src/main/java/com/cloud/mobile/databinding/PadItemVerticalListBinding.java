package com.cloud.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cloud.mobile.R;

/**
 * Field holder for pad_item_vertical_list; PadItemVerticalListBindingImpl fills it.
 */
public abstract class PadItemVerticalListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGame;

  public PadItemVerticalListBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flRoot, ImageView imageView, TextView tvDesc, TextView tvGame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flRoot = flRoot;
    this.imageView = imageView;
    this.tvDesc = tvDesc;
    this.tvGame = tvGame;
  }

  @NonNull
  public static PadItemVerticalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PadItemVerticalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PadItemVerticalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PadItemVerticalListBinding>inflateInternal(inflater, R.layout.pad_item_vertical_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PadItemVerticalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PadItemVerticalListBinding>inflateInternal(inflater, R.layout.pad_item_vertical_list, null, false, component);
  }

  /**
   * The view must be the root of an inflated pad_item_vertical_list.
   */
  public static PadItemVerticalListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PadItemVerticalListBinding bind(@NonNull View view, @Nullable Object component) {
    return (PadItemVerticalListBinding)bind(component, view, R.layout.pad_item_vertical_list);
  }
}
