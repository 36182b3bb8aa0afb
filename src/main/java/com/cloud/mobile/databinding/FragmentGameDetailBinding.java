package com.cloud.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cloud.mobile.R;

/**
 * Field holder for fragment_game_detail; FragmentGameDetailBindingImpl fills it.
 */
public abstract class FragmentGameDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView appUpdateDesc;

  @NonNull
  public final TextView gameDesc;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final TextView gameUpdateDesc;

  @NonNull
  public final TextView gameinfoVersionContent;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView titleBack;

  public FragmentGameDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView appUpdateDesc, TextView gameDesc, TextView gameName, TextView gameUpdateDesc, TextView gameinfoVersionContent, ImageView imageView, ImageView titleBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appUpdateDesc = appUpdateDesc;
    this.gameDesc = gameDesc;
    this.gameName = gameName;
    this.gameUpdateDesc = gameUpdateDesc;
    this.gameinfoVersionContent = gameinfoVersionContent;
    this.imageView = imageView;
    this.titleBack = titleBack;
  }

  @NonNull
  public static FragmentGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGameDetailBinding>inflateInternal(inflater, R.layout.fragment_game_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGameDetailBinding>inflateInternal(inflater, R.layout.fragment_game_detail, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_game_detail.
   */
  public static FragmentGameDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGameDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGameDetailBinding)bind(component, view, R.layout.fragment_game_detail);
  }
}
