package com.cloud.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cloud.mobile.R;

/**
 * Field holder for activity_permission; ActivityPermissionBindingImpl fills it.
 */
public abstract class ActivityPermissionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final TextView permissionTitle;

  @NonNull
  public final LinearLayout title;

  @NonNull
  public final ImageView titleBack;

  public ActivityPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout container, FrameLayout flRoot, TextView permissionTitle, LinearLayout title, ImageView titleBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.flRoot = flRoot;
    this.permissionTitle = permissionTitle;
    this.title = title;
    this.titleBack = titleBack;
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPermissionBinding>inflateInternal(inflater, R.layout.activity_permission, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPermissionBinding>inflateInternal(inflater, R.layout.activity_permission, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_permission.
   */
  public static ActivityPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPermissionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPermissionBinding)bind(component, view, R.layout.activity_permission);
  }
}
