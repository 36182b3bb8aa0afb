/*
 * Abstract binding for the pad_view_loading_time layout that exposes six views: a divider, a
 * quick-queue row with its icon and label, and two more text views. Callers obtain instances
 * through the static inflate and bind methods, never by constructing this class directly. The
 * overloads without a component fetch DataBindingUtil's default component and pass it to the
 * deprecated variants. Those variants call ViewDataBinding.inflateInternal or bind with the
 * pad_view_loading_time layout id.
 */
package com.cloud.mobilecloud.databinding;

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

import com.cloud.mobilecloud.R;

public abstract class PadViewLoadingTimeBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivQuickQueue;

  @NonNull
  public final LinearLayout llQuickQueue;

  @NonNull
  public final TextView tvQuickQueue;

  @NonNull
  public final TextView tvSaveTime;

  @NonNull
  public final TextView tvWaitTime;

  /**
   * Fields are assigned once here, and their order matches the parameter list, which is
   * alphabetical by field name.
   */
  public PadViewLoadingTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ImageView ivQuickQueue, LinearLayout llQuickQueue, TextView tvQuickQueue,
      TextView tvSaveTime, TextView tvWaitTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.ivQuickQueue = ivQuickQueue;
    this.llQuickQueue = llQuickQueue;
    this.tvQuickQueue = tvQuickQueue;
    this.tvSaveTime = tvSaveTime;
    this.tvWaitTime = tvWaitTime;
  }

  @NonNull
  public static PadViewLoadingTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component; attachToParent true with a null parent leaves nothing to attach
    // to.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PadViewLoadingTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding typed by the explicit type
    // argument.
    return ViewDataBinding.<PadViewLoadingTimeBinding>inflateInternal(inflater, R.layout.pad_view_loading_time, parent, attachToParent, component);
  }

  @NonNull
  public static PadViewLoadingTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PadViewLoadingTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent null and attach false: the root comes back detached, and the caller adds getRoot()
    // where needed.
    return ViewDataBinding.<PadViewLoadingTimeBinding>inflateInternal(inflater, R.layout.pad_view_loading_time, null, false, component);
  }

  public static PadViewLoadingTimeBinding bind(@NonNull View view) {
    // Wraps a view inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PadViewLoadingTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's bind resolves the binding for this layout id, and the result is cast to
    // this class.
    return (PadViewLoadingTimeBinding)bind(component, view, R.layout.pad_view_loading_time);
  }
}
