/*
 * Wraps the item_consume_db layout, a ConstraintLayout with a game image and three text views,
 * using view binding with no data-binding variables. Both inflate overloads inflate the layout and
 * pass the root to bind. bind looks up each child by id in a fixed order and builds the holder
 * only when all four are found. A missing view stops the lookup with an exception that names the
 * first id not found, so removing or renaming one of these ids in the layout fails on the first
 * inflate.
 */
package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cloud.mobilecloud.R;

public final class ItemConsumeDbBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGamePic;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvPlayTime;

  @NonNull
  public final TextView tvResumeContent;

  private ItemConsumeDbBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGamePic,
      @NonNull TextView tvGameName, @NonNull TextView tvPlayTime,
      @NonNull TextView tvResumeContent) {
    this.rootView = rootView;
    this.ivGamePic = ivGamePic;
    this.tvGameName = tvGameName;
    this.tvPlayTime = tvPlayTime;
    this.tvResumeContent = tvResumeContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsumeDbBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsumeDbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the parent supply layout params. The
    // view is added only when asked, so with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.item_consume_db, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsumeDbBinding bind(@NonNull View rootView) {
    // Always holds the id being looked up, so when a break leaves the labeled block it names the
    // view that was absent.
    int id;
    missingId: {
      id = R.id.iv_game_pic;
      // ViewBindings.findChildViewById searches beneath rootView and returns null when no matching
      // view is found.
      ImageView ivGamePic = ViewBindings.findChildViewById(rootView, id);
      if (ivGamePic == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_play_time;
      TextView tvPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayTime == null) {
        break missingId;
      }

      id = R.id.tv_resume_content;
      TextView tvResumeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvResumeContent == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout. A root of any other type throws
      // ClassCastException here.
      return new ItemConsumeDbBinding((ConstraintLayout) rootView, ivGamePic, tvGameName,
          tvPlayTime, tvResumeContent);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
