/*
 * Exposes the card and image views of the item_big_banner layout, either by inflating that layout
 * or by wrapping a view already inflated from it. Every factory method ends in one of two
 * ViewDataBinding helpers, inflateInternal or bind, and each passes R.layout.item_big_banner. The
 * overloads without a component argument fill it in from DataBindingUtil.getDefaultComponent(), so
 * the default-component overloads are the usual entry points.
 */
package com.cloud.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cloud.mobile.R;

@SuppressWarnings("unchecked")
public abstract class ItemBigBannerBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageView;

  /**
   * The subclass finds both views and passes them in here, so each public field is assigned once,
   * before any caller can reach the binding.
   */
  public ItemBigBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.imageView = imageView;
  }

  public static ItemBigBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBigBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBigBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id goes to the base bind so the view is bound as item_big_banner; the cast relies
    // on the binding it returns being of this type.
    return (ItemBigBannerBinding)bind(component, view, R.layout.item_big_banner);
  }

  @Deprecated
  @NonNull
  public static ItemBigBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned root view itself.
    return (ItemBigBannerBinding)inflateInternal(inflater, R.layout.item_big_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBigBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBigBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the view is inflated detached and without parent layout
    // parameters.
    return (ItemBigBannerBinding)inflateInternal(inflater, R.layout.item_big_banner, null, false, component);
  }
}
