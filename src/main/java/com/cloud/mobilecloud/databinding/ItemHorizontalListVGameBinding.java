/*
 * Holds typed references to the eight views of the item_horizontal_list_v_game layout and offers
 * static factories that either inflate that layout or bind a view already inflated from it. Each
 * overload without a component argument fetches DataBindingUtil's default component and forwards
 * to the overload that takes one. That overload calls ViewDataBinding's bind or inflateInternal
 * with this layout's id and casts the result to this type. The view fields are final and are set
 * once in the constructor.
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

public abstract class ItemHorizontalListVGameBinding extends ViewDataBinding {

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
    @NonNull
    public final TextView tvGame;
    @NonNull
    public final View viewBgContainer;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable fields the binding
     * watches. Each view argument is stored unchanged in the field of the same name.
     */
    public ItemHorizontalListVGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView cardView, CardView childCardView, ImageView childImageView, ConstraintLayout clContainer,
            FrameLayout flRoot, ImageView imageView, TextView tvGame, View viewBgContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.childCardView = childCardView;
        this.childImageView = childImageView;
        this.clContainer = clContainer;
        this.flRoot = flRoot;
        this.imageView = imageView;
        this.tvGame = tvGame;
        this.viewBgContainer = viewBgContainer;
    }

    /**
     * Binds a view that was inflated from item_horizontal_list_v_game. It uses the default
     * component, so a DataBindingComponent installed through DataBindingUtil also applies here.
     */
    public static ItemHorizontalListVGameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * root supplies layout params for the inflated view. With attachToRoot false, the caller adds
     * the view to a parent itself.
     */
    @NonNull
    public static ItemHorizontalListVGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHorizontalListVGameBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the library's general ViewDataBinding result to this layout's type.
        return (ItemHorizontalListVGameBinding) bind(component, view, R.layout.item_horizontal_list_v_game);
    }

    @Deprecated
    @NonNull
    public static ItemHorizontalListVGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The layout id decides which layout file is inflated, and so which concrete binding the
        // library creates for it.
        return (ItemHorizontalListVGameBinding) inflateInternal(inflater, R.layout.item_horizontal_list_v_game, root,
                attachToRoot, component);
    }

    /**
     * No parent is given, so the root view gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static ItemHorizontalListVGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemHorizontalListVGameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null root with attachToRoot false, which matches the single-argument inflate
        // path.
        return (ItemHorizontalListVGameBinding) inflateInternal(inflater, R.layout.item_horizontal_list_v_game, null,
                false, component);
    }
}
