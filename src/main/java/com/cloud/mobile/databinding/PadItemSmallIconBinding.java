package com.cloud.mobile.databinding;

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

import com.cloud.mobile.R;

/**
 * Field holder for pad_item_small_icon; PadItemSmallIconBindingImpl fills it.
 */
public abstract class PadItemSmallIconBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvGame;

  @NonNull
  public final TextView tvZennoRio;

  public PadItemSmallIconBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, LinearLayout llRoot, TextView tvGame, TextView tvZennoRio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.llRoot = llRoot;
    this.tvGame = tvGame;
    this.tvZennoRio = tvZennoRio;
  }

  @NonNull
  public static PadItemSmallIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PadItemSmallIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PadItemSmallIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PadItemSmallIconBinding>inflateInternal(inflater, R.layout.pad_item_small_icon, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PadItemSmallIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PadItemSmallIconBinding>inflateInternal(inflater, R.layout.pad_item_small_icon, null, false, component);
  }

  /**
   * The view must be the root of an inflated pad_item_small_icon.
   */
  public static PadItemSmallIconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PadItemSmallIconBinding bind(@NonNull View view, @Nullable Object component) {
    return (PadItemSmallIconBinding)bind(component, view, R.layout.pad_item_small_icon);
  }
}
