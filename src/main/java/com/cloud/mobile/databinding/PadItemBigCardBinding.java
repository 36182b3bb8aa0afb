/*
 * Declares the typed view fields of the pad_item_big_card layout as an abstract ViewDataBinding
 * and offers static entry points that inflate or bind that layout through the data binding
 * library. The overloads without a component argument fill in DataBindingUtil's default component
 * and forward to the deprecated ones. Those call inflateInternal or bind with this layout's id,
 * and the library then builds the concrete subclass, which supplies the views to the constructor.
 * Fields are final and set once at construction.
 */
package com.cloud.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cloud.mobile.R;

public abstract class PadItemBigCardBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardViewIcon;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivGameIcon;

  @NonNull
  public final TextView tvZennoRio;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGame;

  /**
   * Views arrive by position from the subclass, and _localFieldCount is forwarded unchanged to
   * ViewDataBinding.
   */
  public PadItemBigCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, CardView cardViewIcon, FrameLayout flRoot, ImageView imageView,
      ImageView ivGameIcon, TextView tvZennoRio, TextView tvDesc, TextView tvGame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.cardViewIcon = cardViewIcon;
    this.flRoot = flRoot;
    this.imageView = imageView;
    this.ivGameIcon = ivGameIcon;
    this.tvZennoRio = tvZennoRio;
    this.tvDesc = tvDesc;
    this.tvGame = tvGame;
  }

  @NonNull
  public static PadItemBigCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PadItemBigCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent is handed to the inflater, so a true value adds the root to parent during
    // inflation; the generic type argument makes the result come back as this type.
    return ViewDataBinding.<PadItemBigCardBinding>inflateInternal(inflater, R.layout.pad_item_big_card, parent, attachToParent, component);
  }

  @NonNull
  public static PadItemBigCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PadItemBigCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the root is inflated on its own and receives no
    // container layout params until the caller adds it somewhere.
    return ViewDataBinding.<PadItemBigCardBinding>inflateInternal(inflater, R.layout.pad_item_big_card, null, false, component);
  }

  public static PadItemBigCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PadItemBigCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a pad_item_big_card inflation; the cast relies on the library
    // mapping this layout id to a subclass of this type.
    return (PadItemBigCardBinding)bind(component, view, R.layout.pad_item_big_card);
  }
}
