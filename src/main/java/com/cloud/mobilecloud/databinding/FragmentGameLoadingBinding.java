/*
 * Declares the typed view fields of the fragment_game_loading data-binding layout and the static
 * ways to create one. Every inflate overload ends in ViewDataBinding.inflateInternal with this
 * layout ID, and the bind overloads go through ViewDataBinding.bind. The class is abstract: a
 * concrete subclass supplies the resolved views through the constructor. The default binding
 * component comes from DataBindingUtil unless a caller passes its own to the deprecated overloads.
 */
package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cloud.mobilecloud.R;
import com.cloud.mobilecloud.widget.GameLoadingView;
import com.cloud.mobilecloud.widget.LoadingBuyVipView;
import com.cloud.mobilecloud.widget.LoadingDownLoadView;
import com.cloud.mobilecloud.widget.LoadingQuickQueueTipView;
import com.cloud.mobilecloud.widget.LoadingRemainTimeView;
import com.cloud.mobilecloud.widget.LoadingTimeView;
import com.cloud.mobilecloud.widget.MenuButton;
import com.cloud.mobilecloud.widget.textbanner.CloudTextBannerView;

public abstract class FragmentGameLoadingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout flPrepareContent;

  @NonNull
  public final GameLoadingView gameLoadingView;

  @NonNull
  public final ImageView ivGameBg;

  @NonNull
  public final LoadingDownLoadView llAppDownload;

  @NonNull
  public final LoadingRemainTimeView llRemainTime;

  @NonNull
  public final LoadingTimeView llTime;

  @NonNull
  public final LoadingBuyVipView loadingBuyVipView;

  @NonNull
  public final MenuButton menuBtn;

  @NonNull
  public final LoadingQuickQueueTipView quickQueueTipView;

  @NonNull
  public final CloudTextBannerView tbvTip;

  @NonNull
  public final TextView tvEnv;

  /**
   * Parameters are positional, so a subclass must pass each view in exactly this order, or views
   * land in the wrong fields. _localFieldCount is the number of observable fields the subclass
   * tracks.
   */
  public FragmentGameLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, FrameLayout flPrepareContent, GameLoadingView gameLoadingView,
      ImageView ivGameBg, LoadingDownLoadView llAppDownload, LoadingRemainTimeView llRemainTime,
      LoadingTimeView llTime, LoadingBuyVipView loadingBuyVipView, MenuButton menuBtn,
      LoadingQuickQueueTipView quickQueueTipView, CloudTextBannerView tbvTip, TextView tvEnv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.flPrepareContent = flPrepareContent;
    this.gameLoadingView = gameLoadingView;
    this.ivGameBg = ivGameBg;
    this.llAppDownload = llAppDownload;
    this.llRemainTime = llRemainTime;
    this.llTime = llTime;
    this.loadingBuyVipView = loadingBuyVipView;
    this.menuBtn = menuBtn;
    this.quickQueueTipView = quickQueueTipView;
    this.tbvTip = tbvTip;
    this.tvEnv = tvEnv;
  }

  @NonNull
  public static FragmentGameLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument inflate, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGameLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent returns the component set through setDefaultComponent,
    // or null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGameLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal both inflates the layout and creates the binding for it, so a caller never
    // has to call bind on the result.
    return ViewDataBinding.<FragmentGameLoadingBinding>inflateInternal(inflater, R.layout.fragment_game_loading, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentGameLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false here mean the root is not attached and gets no LayoutParams from a
    // parent.
    return ViewDataBinding.<FragmentGameLoadingBinding>inflateInternal(inflater, R.layout.fragment_game_loading, null, false, component);
  }

  public static FragmentGameLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGameLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from fragment_game_loading; the layout ID passed here
    // selects which binding class is built.
    return (FragmentGameLoadingBinding)bind(component, view, R.layout.fragment_game_loading);
  }
}
