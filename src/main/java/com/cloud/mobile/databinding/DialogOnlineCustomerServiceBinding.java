/*
 * Declares typed fields for the online customer service dialog layout on top of ViewDataBinding,
 * including a FixWebView and the views of a separate failure area. The static inflate and bind
 * overloads without a component fetch DataBindingUtil's default component and forward to the
 * component-taking versions. Those call the library's helpers with
 * R.layout.dialog_online_customer_service, and bind casts the result to this class.
 */
package com.cloud.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cloud.mobile.R;
import com.welbenia.common.widget.FixWebView;

public abstract class DialogOnlineCustomerServiceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ConstraintLayout clOnlineContainer;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llFailView;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView titleTv;

  /**
   * This field is an ImageView, not a TextView.
   */
  @NonNull
  public final ImageView tvBlock;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final FixWebView webView;

  /**
   * The nine views arrive in this parameter order from a subclass, and _localFieldCount is passed
   * to ViewDataBinding unchanged.
   */
  public DialogOnlineCustomerServiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backIv, ConstraintLayout clOnlineContainer, ImageView ivStatus,
      LinearLayout llFailView, RelativeLayout rlTitle, TextView titleTv, ImageView tvBlock,
      TextView tvError, FixWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.clOnlineContainer = clOnlineContainer;
    this.ivStatus = ivStatus;
    this.llFailView = llFailView;
    this.rlTitle = rlTitle;
    this.titleTv = titleTv;
    this.tvBlock = tvBlock;
    this.tvError = tvError;
    this.webView = webView;
  }

  @NonNull
  public static DialogOnlineCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogOnlineCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogOnlineCustomerServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogOnlineCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and attachment are both left to the library helper, keyed by this dialog's layout
    // id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_online_customer_service, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogOnlineCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_online_customer_service, null, false, component);
  }

  @Deprecated
  public static DialogOnlineCustomerServiceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the library's ViewDataBinding result to this class.
    return (DialogOnlineCustomerServiceBinding)bind(component, view, R.layout.dialog_online_customer_service);
  }
}
