/*
 * Gives typed access to the game-ball layout: a ConstraintLayout root that must contain one
 * ImageView. The inflate overloads build the tree from R.layout.layout_game_ball without attaching
 * it and pass the root to bind. bind looks up the child and throws right away if it is absent.
 */
package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cloud.mobilecloud.R;

public final class LayoutGameBallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGameFloat;

  private LayoutGameBallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGameFloat) {
    this.rootView = rootView;
    this.ivGameFloat = ivGameFloat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameBallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameBallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params. Attaching is done explicitly below, so bind receives the same root either
    // way.
    View root = inflater.inflate(R.layout.layout_game_ball, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameBallBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump to one shared error path, with id still holding
    // the id that was not found.
    missingId: {
      id = R.id.iv_game_float;
      ImageView ivGameFloat = ViewBindings.findChildViewById(rootView, id);
      if (ivGameFloat == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a root of any other type throws
      // ClassCastException.
      return new LayoutGameBallBinding((ConstraintLayout) rootView, ivGameFloat);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
