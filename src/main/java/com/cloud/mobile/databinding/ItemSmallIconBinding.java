/*
 * Abstract data-binding holder for the item_small_icon layout that exposes the root LinearLayout,
 * a rounded image view and two text views as final fields. The inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.item_small_icon, and the bind overloads end in the
 * base bind with the same id. Both paths return this type, with fields set by the concrete
 * subclass. Overloads that take no component pass DataBindingUtil.getDefaultComponent().
 */
package com.cloud.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cloud.mobile.R;
import com.welbenia.common.widget.CloudRoundedImageView;

public abstract class ItemSmallIconBinding extends ViewDataBinding {
  @NonNull
  public final CloudRoundedImageView imageView;

  /**
   * The concrete subclass fills this from slot 0, so it is the layout's root view.
   */
  @NonNull
  public final LinearLayout llRoot;

  /**
   * Filled from the view whose id is tv_cloud_game, which is slot 3 in the subclass mapping.
   */
  @NonNull
  public final TextView tvZennoRio;

  @NonNull
  public final TextView tvGame;

  /**
   * The parameter order here sets the order in which the subclass must pass the mapped views.
   */
  public ItemSmallIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CloudRoundedImageView imageView, LinearLayout llRoot, TextView tvZennoRio, TextView tvGame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.llRoot = llRoot;
    this.tvZennoRio = tvZennoRio;
    this.tvGame = tvGame;
  }

  @NonNull
  public static ItemSmallIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and keeps the caller's root and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSmallIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSmallIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout params, and the view is attached to it only when attachToRoot is true.
    return ViewDataBinding.<ItemSmallIconBinding>inflateInternal(inflater, R.layout.item_small_icon, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemSmallIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the root gets no parent layout params.
    return ViewDataBinding.<ItemSmallIconBinding>inflateInternal(inflater, R.layout.item_small_icon, null, false, component);
  }

  public static ItemSmallIconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSmallIconBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind creates the binding registered for item_small_icon, and the result is cast to
    // this type.
    return (ItemSmallIconBinding)bind(component, view, R.layout.item_small_icon);
  }
}
