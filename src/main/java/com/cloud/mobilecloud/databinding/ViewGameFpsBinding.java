package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cloud.mobilecloud.R;

/**
 * Field holder for view_game_fps; ViewGameFpsBindingImpl fills it.
 */
public abstract class ViewGameFpsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvNetBandwidth;

  @NonNull
  public final TextView tvNetDelay;

  @NonNull
  public final TextView tvNetFps;

  @NonNull
  public final TextView tvPacketLoss;

  @NonNull
  public final TextView tvStrengthLevel;

  @NonNull
  public final View viewNetBandwidth;

  @NonNull
  public final View viewNetDelay;

  @NonNull
  public final View viewNetDelay2;

  @NonNull
  public final View viewNetFps;

  @NonNull
  public final View viewStrengthLevel;

  public ViewGameFpsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvNetBandwidth, TextView tvNetDelay, TextView tvNetFps, TextView tvPacketLoss, TextView tvStrengthLevel, View viewNetBandwidth, View viewNetDelay, View viewNetDelay2, View viewNetFps, View viewStrengthLevel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNetBandwidth = tvNetBandwidth;
    this.tvNetDelay = tvNetDelay;
    this.tvNetFps = tvNetFps;
    this.tvPacketLoss = tvPacketLoss;
    this.tvStrengthLevel = tvStrengthLevel;
    this.viewNetBandwidth = viewNetBandwidth;
    this.viewNetDelay = viewNetDelay;
    this.viewNetDelay2 = viewNetDelay2;
    this.viewNetFps = viewNetFps;
    this.viewStrengthLevel = viewStrengthLevel;
  }

  @NonNull
  public static ViewGameFpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewGameFpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewGameFpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewGameFpsBinding>inflateInternal(inflater, R.layout.view_game_fps, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewGameFpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewGameFpsBinding>inflateInternal(inflater, R.layout.view_game_fps, null, false, component);
  }

  /**
   * The view must be the root of an inflated view_game_fps.
   */
  public static ViewGameFpsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewGameFpsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewGameFpsBinding)bind(component, view, R.layout.view_game_fps);
  }
}
