package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cloud.mobilecloud.R;

/**
 * A view binding class for the layout resource {@code item_hide_button_layout.xml}.
 */
public final class ItemHideButtonLayoutBinding implements ViewBinding {
  /**
   * The root view of this binding class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view referenced by the {@code @+id/iv_select} ID of the root view.
   */
  @NonNull
  public final ImageView ivSelect;

  /**
   * The view referenced by the {@code @+id/tv_show_type} ID of the root view.
   */
  @NonNull
  public final TextView tvShowType;

  private ItemHideButtonLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelect,
      @NonNull TextView tvShowType) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvShowType = tvShowType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a new instance of this binding class by inflating its layout.
   *
   * @param inflater the layout inflater used to inflate the binding's views
   * @return a new instance of the binding class
   */
  @NonNull
  public static ItemHideButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Creates a new instance of this binding class by inflating its layout.
   *
   * @param inflater the layout inflater used to inflate the binding's views
   * @param parent the parent view of the inflated {@code root} view, or {@code null}
   * @param attachToParent a boolean indicating whether to attach the inflated {@code root} view
   *     to {@code parent}
   * @return a new instance of the binding class
   */
  @NonNull
  public static ItemHideButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate with attachToRoot false so the returned view is the layout root, not the parent. The
    // parent still supplies layout params for the root's layout_ attributes.
    View root = inflater.inflate(R.layout.item_hide_button_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Creates a new instance of this binding class, binding the provided {@code root} view.
   *
   * @param rootView the root view to be bound by the binding class
   * @return a new instance of the binding class
   */
  @NonNull
  public static ItemHideButtonLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. A break therefore leaves id naming the
    // first missing view, and reaching the return skips the throw.
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_show_type;
      TextView tvShowType = ViewBindings.findChildViewById(rootView, id);
      if (tvShowType == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout. Binding any other root throws
      // ClassCastException.
      return new ItemHideButtonLayoutBinding((LinearLayout) rootView, ivSelect, tvShowType);
    }
    // The full resource name of the missing ID goes into the message, which is easier to trace
    // than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
