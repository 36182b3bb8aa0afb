/*
 * Gives typed access to the item_horizontal_list_h_game layout through ten non-null views: two
 * cards each with an image, a ConstraintLayout container, a background view, the root frame and
 * three text views. As in the other bindings, every inflate or bind overload ends in
 * ViewDataBinding with this layout id. When no component is supplied the default component is
 * used, and the concrete subclass locates the views and passes them to the constructor in its
 * parameter order.
 */
package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cloud.mobilecloud.R;

public abstract class ItemHorizontalListHGameBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView childCardView;

  @NonNull
  public final ImageView childImageView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView imageView;

  /**
   * Receives the view whose id is tv_cloud_game, slot 9 in ItemHorizontalListHGameBindingImpl, and
   * not a view with an id matching this field's name.
   */
  @NonNull
  public final TextView tvZennoRio;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGame;

  @NonNull
  public final View viewBgContainer;

  /**
   * This parameter order, not the layout order, decides which slot each subclass argument fills.
   * Two same-typed views such as cardView and childCardView would still compile if swapped, but
   * each field would then hold the other view.
   */
  public ItemHorizontalListHGameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, CardView childCardView, ImageView childImageView,
      ConstraintLayout clContainer, FrameLayout flRoot, ImageView imageView, TextView tvZennoRio,
      TextView tvDesc, TextView tvGame, View viewBgContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.childCardView = childCardView;
    this.childImageView = childImageView;
    this.clContainer = clContainer;
    this.flRoot = flRoot;
    this.imageView = imageView;
    this.tvZennoRio = tvZennoRio;
    this.tvDesc = tvDesc;
    this.tvGame = tvGame;
    this.viewBgContainer = viewBgContainer;
  }

  @NonNull
  public static ItemHorizontalListHGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent argument and goes through the two-argument overload, which passes a null root
    // and false. The returned root is left unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHorizontalListHGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHorizontalListHGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal attaches to root only when attachToRoot is true, and returns the typed
    // binding in both cases.
    return ViewDataBinding.<ItemHorizontalListHGameBinding>inflateInternal(inflater, R.layout.item_horizontal_list_h_game, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemHorizontalListHGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHorizontalListHGameBinding>inflateInternal(inflater, R.layout.item_horizontal_list_h_game, null, false, component);
  }

  public static ItemHorizontalListHGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHorizontalListHGameBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects this class's subclass at runtime, which is what makes the cast
    // succeed.
    return (ItemHorizontalListHGameBinding)bind(component, view, R.layout.item_horizontal_list_h_game);
  }
}
