/*
 * Holds typed references to the sixteen views of dialog_loading_exit_game and offers static
 * factories that inflate that layout or wrap a view already inflated from it. Each factory ends in
 * the data binding library's bind or inflateInternal call with this layout id. The library then
 * builds the concrete subclass, which finds the views by id and fills these final fields once, in
 * its constructor. Overloads without a component use DataBindingUtil's default component, and the
 * deprecated overloads take the component from the caller. Callers then read the fields to wire up
 * the title, the buttons and the icons directly.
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

public abstract class DialogLoadingExitGameBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clContainer;

  /**
   * The concrete subclass fills this field from slot 0, so flRoot is the inflated root view
   * itself.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivCreateLauncher;

  @NonNull
  public final ImageView ivGameIcon;

  @NonNull
  public final ImageView ivHangUp;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llBtnLayout;

  @NonNull
  public final LinearLayout llCreateLauncher;

  @NonNull
  public final LinearLayout llHangUp;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCreateLauncher;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvHangUp;

  @NonNull
  public final TextView tvTypeName;

  /**
   * Parameters come in alphabetical field order, not layout order. The concrete subclass casts
   * each one from the slot its id maps to, so adding a view means inserting a parameter at its
   * alphabetical place and updating that cast list.
   */
  public DialogLoadingExitGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clContainer, FrameLayout flRoot, ImageView ivCreateLauncher,
      ImageView ivGameIcon, ImageView ivHangUp, LinearLayout llBtn, LinearLayout llBtnLayout,
      LinearLayout llCreateLauncher, LinearLayout llHangUp, LinearLayout llLeft, TextView tvCancel,
      TextView tvCreateLauncher, TextView tvDialogTitle, TextView tvExit, TextView tvHangUp,
      TextView tvTypeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContainer = clContainer;
    this.flRoot = flRoot;
    this.ivCreateLauncher = ivCreateLauncher;
    this.ivGameIcon = ivGameIcon;
    this.ivHangUp = ivHangUp;
    this.llBtn = llBtn;
    this.llBtnLayout = llBtnLayout;
    this.llCreateLauncher = llCreateLauncher;
    this.llHangUp = llHangUp;
    this.llLeft = llLeft;
    this.tvCancel = tvCancel;
    this.tvCreateLauncher = tvCreateLauncher;
    this.tvDialogTitle = tvDialogTitle;
    this.tvExit = tvExit;
    this.tvHangUp = tvHangUp;
    this.tvTypeName = tvTypeName;
  }

  public static DialogLoadingExitGameBinding bind(@NonNull View view) {
    // The view must come from dialog_loading_exit_game, because the delegate binds with that
    // layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLoadingExitGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLoadingExitGameBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view tree and builds no new one. The cast matches the type the library
    // creates for this layout id.
    return (DialogLoadingExitGameBinding)bind(component, view, R.layout.dialog_loading_exit_game);
  }

  @Deprecated
  @NonNull
  public static DialogLoadingExitGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and when attachToRoot is true the inflated view is also added
    // to root.
    return (DialogLoadingExitGameBinding)inflateInternal(inflater, R.layout.dialog_loading_exit_game, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLoadingExitGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view, like passing a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLoadingExitGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root receives no container layout params, so the dialog that hosts it
    // decides the size.
    return (DialogLoadingExitGameBinding)inflateInternal(inflater, R.layout.dialog_loading_exit_game, null, false, component);
  }
}
