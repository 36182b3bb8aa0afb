/*
 * Declares the data binding type for the loading dialog, holding its progress indicator and its
 * content text view. The inflate and bind overloads without a component supply DataBindingUtil's
 * default component. They forward to the deprecated overloads, which hand the
 * dialog_fragment_loading layout id to ViewDataBinding, so the binding is created for that layout.
 */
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
import com.cloud.mobilecloud.widget.avloading.AVLoadingIndicatorView;

public abstract class DialogFragmentLoadingBinding extends ViewDataBinding {
  @NonNull
  public final AVLoadingIndicatorView pbLoading;

  @NonNull
  public final TextView tvDialogContent;

  /**
   * DialogFragmentLoadingBindingImpl calls this with a local field count of 0 and the views taken
   * from slots 1 and 2 of its mapped array.
   */
  public DialogFragmentLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AVLoadingIndicatorView pbLoading, TextView tvDialogContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pbLoading = pbLoading;
    this.tvDialogContent = tvDialogContent;
  }

  @NonNull
  public static DialogFragmentLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFragmentLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view stays unattached until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFragmentLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_loading, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogFragmentLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_loading, null, false, component);
  }

  public static DialogFragmentLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_fragment_loading.
    return (DialogFragmentLoadingBinding)ViewDataBinding.bind(component, view, R.layout.dialog_fragment_loading);
  }
}
