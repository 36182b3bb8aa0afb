/*
 * Declares the typed views of the pad_item_horizontal_bigcard_game layout, among them a
 * CloudRoundedImageView and a LinearLayout root, as an abstract ViewDataBinding. Callers reach it
 * only through the static inflate and bind overloads. Those without a component use
 * DataBindingUtil's default and forward to the deprecated ones, which pass this layout's id to
 * inflateInternal or bind. The library constructs the concrete subclass, and that subclass's
 * constructor fills these final fields.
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
import com.welbenia.common.widget.CloudRoundedImageView;

public abstract class PadItemHorizontalBigcardGameBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardViewIcon;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final CloudRoundedImageView imageView;

  @NonNull
  public final ImageView ivGameIcon;

  /**
   * In the subclass llRoot is slot 0, the layout's root view, while flRoot is a child FrameLayout.
   */
  @NonNull
  public final LinearLayout llRoot;

  /**
   * Filled from the view whose id is tv_cloud_game.
   */
  @NonNull
  public final TextView tvZennoRio;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGame;

  /**
   * Views are passed by position. The three TextViews are adjacent, so reordering tvZennoRio,
   * tvDesc and tvGame compiles but mislabels the fields.
   */
  public PadItemHorizontalBigcardGameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardViewIcon, FrameLayout flRoot,
      CloudRoundedImageView imageView, ImageView ivGameIcon, LinearLayout llRoot,
      TextView tvZennoRio, TextView tvDesc, TextView tvGame) {
    // _localFieldCount is forwarded unchanged, and the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewIcon = cardViewIcon;
    this.flRoot = flRoot;
    this.imageView = imageView;
    this.ivGameIcon = ivGameIcon;
    this.llRoot = llRoot;
    this.tvZennoRio = tvZennoRio;
    this.tvDesc = tvDesc;
    this.tvGame = tvGame;
  }

  @NonNull
  public static PadItemHorizontalBigcardGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component so callers need not supply one; the result is the concrete
    // subclass typed as this class.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PadItemHorizontalBigcardGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The inflater honours attachToParent, so a true value adds the root to parent during
    // inflation.
    return ViewDataBinding.<PadItemHorizontalBigcardGameBinding>inflateInternal(inflater, R.layout.pad_item_horizontal_bigcard_game, parent, attachToParent, component);
  }

  @NonNull
  public static PadItemHorizontalBigcardGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PadItemHorizontalBigcardGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root has no container layout params until the caller adds
    // it.
    return ViewDataBinding.<PadItemHorizontalBigcardGameBinding>inflateInternal(inflater, R.layout.pad_item_horizontal_bigcard_game, null, false, component);
  }

  public static PadItemHorizontalBigcardGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PadItemHorizontalBigcardGameBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast relies on the library choosing a
    // subclass of this type for the layout id.
    return (PadItemHorizontalBigcardGameBinding)bind(component, view, R.layout.pad_item_horizontal_bigcard_game);
  }
}
