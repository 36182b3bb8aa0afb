package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cloud.mobilecloud.R;

/**
 * A view binding class for the layout resource {@code item_menu_free_time_introduction.xml}.
 */
public final class ItemMenuFreeTimeIntroductionBinding implements ViewBinding {
  /**
   * The root view of this binding class.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The view referenced by the {@code @+id/tv_content} ID of the root view.
   */
  @NonNull
  public final TextView tvContent;

  private ItemMenuFreeTimeIntroductionBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a new instance of this binding class by inflating its layout.
   *
   * @param inflater the layout inflater used to inflate the binding's views
   * @return a new instance of the binding class
   */
  @NonNull
  public static ItemMenuFreeTimeIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ItemMenuFreeTimeIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root while still using parent for
    // layout params.
    View root = inflater.inflate(R.layout.item_menu_free_time_introduction, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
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
  public static ItemMenuFreeTimeIntroductionBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID being searched, so a break reports exactly which view was missing.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemMenuFreeTimeIntroductionBinding((FrameLayout) rootView, tvContent);
    }
    // Resolves the ID to its resource name for a readable error. The thrown exception aborts
    // binding instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
