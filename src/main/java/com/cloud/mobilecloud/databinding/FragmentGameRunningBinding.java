/*
 * Declares typed handles to the views of the running-game layout, including app widgets such as
 * GameNetInfoView, AppWindowView, SimulationAssistanceView and KeyEventEditText, and the static
 * ways to create the binding. The inflate overloads all end in inflateInternal with
 * fragment_game_running, and the bind overloads end in the base class bind on an existing tree.
 * Both use the default binding component unless one is passed. The constructor only stores the
 * views it is given.
 */
package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.cloud.mobilecloud.R;
import com.cloud.mobilecloud.widget.AppWindowView;
import com.cloud.mobilecloud.widget.DiagonalColorScanView;
import com.cloud.mobilecloud.widget.GameNetInfoView;
import com.cloud.mobilecloud.widget.simulation.SimulationAssistanceView;
import com.welbenia.common.widget.localedit.KeyEventEditText;

public abstract class FragmentGameRunningBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout ctlMain;

  @NonNull
  public final DiagonalColorScanView dcsScanView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final KeyEventEditText etWlMode;

  @NonNull
  public final FrameLayout flDrawerContainer;

  @NonNull
  public final FrameLayout flGameContainer;

  @NonNull
  public final FrameLayout flGameCover;

  @NonNull
  public final FrameLayout flTopNoticeContainer;

  @NonNull
  public final FrameLayout flTransparent;

  @NonNull
  public final ImageView ivGameCover;

  @NonNull
  public final SimulationAssistanceView simulationView;

  @NonNull
  public final GameNetInfoView viewNetInfo;

  @NonNull
  public final AppWindowView wvFloatBall;

  /**
   * Stores the thirteen views in parameter order. A subclass must pass them in exactly this order,
   * and no argument is checked for null.
   */
  public FragmentGameRunningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout ctlMain, DiagonalColorScanView dcsScanView, DrawerLayout drawerLayout,
      KeyEventEditText etWlMode, FrameLayout flDrawerContainer, FrameLayout flGameContainer,
      FrameLayout flGameCover, FrameLayout flTopNoticeContainer, FrameLayout flTransparent,
      ImageView ivGameCover, SimulationAssistanceView simulationView,
      GameNetInfoView viewNetInfo, AppWindowView wvFloatBall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctlMain = ctlMain;
    this.dcsScanView = dcsScanView;
    this.drawerLayout = drawerLayout;
    this.etWlMode = etWlMode;
    this.flDrawerContainer = flDrawerContainer;
    this.flGameContainer = flGameContainer;
    this.flGameCover = flGameCover;
    this.flTopNoticeContainer = flTopNoticeContainer;
    this.flTransparent = flTransparent;
    this.ivGameCover = ivGameCover;
    this.simulationView = simulationView;
    this.viewNetInfo = viewNetInfo;
    this.wvFloatBall = wvFloatBall;
  }

  @NonNull
  public static FragmentGameRunningBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGameRunningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout params, and attachToRoot decides whether the new view is
    // also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGameRunningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload arrives here. The base class inflates fragment_game_running and
    // returns the binding made for it.
    return ViewDataBinding.<FragmentGameRunningBinding>inflateInternal(inflater, R.layout.fragment_game_running, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentGameRunningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Makes the same call as above with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentGameRunningBinding>inflateInternal(inflater, R.layout.fragment_game_running, null, false, component);
  }

  public static FragmentGameRunningBinding bind(@NonNull View view) {
    // Binds an already inflated fragment_game_running tree with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGameRunningBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of fragment_game_running so that the cast on the base bind result
    // succeeds.
    return (FragmentGameRunningBinding)bind(component, view, R.layout.fragment_game_running);
  }
}
