/*
 * Abstract data-binding handle for dialog_real_name_pad, holding the root FrameLayout, a
 * FixWebView and the CardView around it. The static bind and inflate overloads fill in
 * DataBindingUtil's default component where none is given. They end in the library's bind or
 * inflateInternal with this layout's id and cast the result to this type.
 */
package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cloud.mobilecloud.R;
import com.welbenia.common.widget.FixWebView;

public abstract class DialogRealNamePadBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final FixWebView wv;

  @NonNull
  public final CardView wvCardContainer;

  /**
   * flRoot is the layout's root view itself, not a child, and the subclass passes slot 0 for it.
   */
  public DialogRealNamePadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flRoot, FixWebView wv, CardView wvCardContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flRoot = flRoot;
    this.wv = wv;
    this.wvCardContainer = wvCardContainer;
  }

  /**
   * Binds an already inflated view using the default component.
   */
  public static DialogRealNamePadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRealNamePadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot as true requires a non-null root to add the tree to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRealNamePadBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogRealNamePadBinding)bind(component, view, R.layout.dialog_real_name_pad);
  }

  @Deprecated
  @NonNull
  public static DialogRealNamePadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogRealNamePadBinding)inflateInternal(inflater, R.layout.dialog_real_name_pad, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRealNamePadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRealNamePadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the tree detached, with no parent.
    return (DialogRealNamePadBinding)inflateInternal(inflater, R.layout.dialog_real_name_pad, null, false, component);
  }
}
