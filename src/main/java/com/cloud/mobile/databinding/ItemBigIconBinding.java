/*
 * Gives typed access to the views of item_big_icon: an outer FrameLayout, an inner LinearLayout, a
 * card, an image and a text label. Callers obtain it by inflating the layout or by binding a view
 * already built from it. Every static factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.item_big_icon, and overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The subclass finds the views and passes them to the
 * constructor.
 */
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cloud.mobile.R;

@SuppressWarnings("unchecked")
public abstract class ItemBigIconBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  /**
   * This is the layout's root view, so it is the same view the binding returns as its root.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView imageView;

  /**
   * This is a separate view from flRoot and sits inside it, which is why both are exposed.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvGame;

  /**
   * Views arrive by position, so cardView, flRoot, imageView, llRoot, tvGame must stay in this
   * order to match the subclass call.
   */
  public ItemBigIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, FrameLayout flRoot, ImageView imageView, LinearLayout llRoot,
      TextView tvGame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.flRoot = flRoot;
    this.imageView = imageView;
    this.llRoot = llRoot;
    this.tvGame = tvGame;
  }

  public static ItemBigIconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBigIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBigIconBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base bind treat the view as item_big_icon, and the cast relies on
    // that binding.
    return (ItemBigIconBinding)bind(component, view, R.layout.item_big_icon);
  }

  @Deprecated
  @NonNull
  public static ItemBigIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // view itself.
    return (ItemBigIconBinding)inflateInternal(inflater, R.layout.item_big_icon, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBigIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBigIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false inflate the view detached and without parent layout parameters.
    return (ItemBigIconBinding)inflateInternal(inflater, R.layout.item_big_icon, null, false, component);
  }
}
