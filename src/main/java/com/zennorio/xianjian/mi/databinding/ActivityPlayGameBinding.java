package com.zennorio.xianjian.mi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.zennorio.xianjian.mi.R;
import com.cloud.mobilecloud.widget.AppWindowView;
import lib.cloud.game.client.databinding.LayoutGameLaunchContentBinding;

/**
 * Field holder for activity_play_game; ActivityPlayGameBindingImpl fills it.
 */
public abstract class ActivityPlayGameBinding extends ViewDataBinding {
  @NonNull
  public final AppWindowView appWindowView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout flDrawerContainer;

  @NonNull
  public final FrameLayout flGameContainer;

  @NonNull
  public final FrameLayout flMain;

  @NonNull
  public final FrameLayout flTopNoticeContainer;

  @NonNull
  public final LayoutGameLaunchContentBinding includeLoading;

  @NonNull
  public final FrameLayout loadingContainer;

  public ActivityPlayGameBinding(Object _bindingComponent, View _root, int _localFieldCount, AppWindowView appWindowView, DrawerLayout drawerLayout, FrameLayout flDrawerContainer, FrameLayout flGameContainer, FrameLayout flMain, FrameLayout flTopNoticeContainer, LayoutGameLaunchContentBinding includeLoading, FrameLayout loadingContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appWindowView = appWindowView;
    this.drawerLayout = drawerLayout;
    this.flDrawerContainer = flDrawerContainer;
    this.flGameContainer = flGameContainer;
    this.flMain = flMain;
    this.flTopNoticeContainer = flTopNoticeContainer;
    this.includeLoading = includeLoading;
    this.loadingContainer = loadingContainer;
  }

  @NonNull
  public static ActivityPlayGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPlayGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPlayGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPlayGameBinding>inflateInternal(inflater, R.layout.activity_play_game, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPlayGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPlayGameBinding>inflateInternal(inflater, R.layout.activity_play_game, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_play_game.
   */
  public static ActivityPlayGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlayGameBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPlayGameBinding)bind(component, view, R.layout.activity_play_game);
  }
}
