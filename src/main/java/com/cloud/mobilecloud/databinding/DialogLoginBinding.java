/*
 * Declares typed fields for the views of the dialog_login layout, plus the static entry points
 * that create a binding for it through the data-binding library. The inflate and bind overloads
 * without a component argument fetch DataBindingUtil's default component and forward to the
 * deprecated overloads. Those overloads call ViewDataBinding.inflateInternal or bind with
 * R.layout.dialog_login. The class is abstract; DialogLoginBindingImpl extends it and passes the
 * views to the constructor, already looked up.
 */
package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cloud.mobilecloud.R;

public abstract class DialogLoginBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox cbAgree;

  @NonNull
  public final RelativeLayout ivMiBg;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final RelativeLayout rlCb;

  @NonNull
  public final TextView tvLoginLocal;

  @NonNull
  public final TextView tvLoginMiAccount;

  @NonNull
  public final TextView tvLoginSystem;

  @NonNull
  public final TextView tvPrivate;

  @NonNull
  public final TextView tvUser;

  /**
   * Takes views that have already been located; _localFieldCount goes to ViewDataBinding
   * unchanged, and the subclass below passes 0.
   */
  public DialogLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox cbAgree, RelativeLayout ivMiBg, LinearLayout ll, RelativeLayout rlCb,
      TextView tvLoginLocal, TextView tvLoginMiAccount, TextView tvLoginSystem, TextView tvPrivate,
      TextView tvUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAgree = cbAgree;
    this.ivMiBg = ivMiBg;
    this.ll = ll;
    this.rlCb = rlCb;
    this.tvLoginLocal = tvLoginLocal;
    this.tvLoginMiAccount = tvLoginMiAccount;
    this.tvLoginSystem = tvLoginSystem;
    this.tvPrivate = tvPrivate;
    this.tvUser = tvUser;
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with the default component, so callers never need to
    // supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here; root and attachToRoot are handed to the library, which does any
    // attaching.
    return ViewDataBinding.<DialogLoginBinding>inflateInternal(inflater, R.layout.dialog_login, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogLoginBinding>inflateInternal(inflater, R.layout.dialog_login, null, false, component);
  }

  @Deprecated
  public static DialogLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding returned for view is not a
    // DialogLoginBinding.
    return (DialogLoginBinding)bind(component, view, R.layout.dialog_login);
  }
}
