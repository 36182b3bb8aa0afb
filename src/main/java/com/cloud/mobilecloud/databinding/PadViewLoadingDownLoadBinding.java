/*
 * Abstract data-binding base for the app-download loading layout, holding an icon image and a
 * download text view. The inflate and bind overloads route to the data binding library with this
 * layout's id, and the library creates the concrete binding. Overloads without a component use
 * DataBindingUtil's default component, which may be null.
 */
package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cloud.mobilecloud.R;

public abstract class PadViewLoadingDownLoadBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvAppDownload;

  public PadViewLoadingDownLoadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIcon, TextView tvAppDownload) {
    // The two views are set once here and are final, so the binding never reassigns them.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvAppDownload = tvAppDownload;
  }

  @NonNull
  public static PadViewLoadingDownLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PadViewLoadingDownLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root gets no parent layout params.
    return ViewDataBinding.<PadViewLoadingDownLoadBinding>inflateInternal(inflater, R.layout.pad_view_loading_down_load, null, false, component);
  }

  @NonNull
  public static PadViewLoadingDownLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PadViewLoadingDownLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new view is added to root, which must then be non-null.
    return ViewDataBinding.<PadViewLoadingDownLoadBinding>inflateInternal(inflater, R.layout.pad_view_loading_down_load, root, attachToRoot, component);
  }

  public static PadViewLoadingDownLoadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PadViewLoadingDownLoadBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to construct, and its ViewDataBinding result
    // is cast down to this type.
    return (PadViewLoadingDownLoadBinding)bind(component, view, R.layout.pad_view_loading_down_load);
  }
}
