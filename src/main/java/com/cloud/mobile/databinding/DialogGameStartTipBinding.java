/*
 * Wraps the game start tip dialog layout, whose root is a RelativeLayout, as seventeen typed child
 * views held in final fields. inflate creates the tree unattached and then calls bind. bind walks
 * the required ids in a fixed order inside a labeled block. Either every lookup succeeds and the
 * constructor receives all the views, or the walk stops at the first missing id and a
 * NullPointerException names it. Callers therefore get a fully populated binding or an exception,
 * never a partial one.
 */
package com.cloud.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cloud.mobile.R;

public final class DialogGameStartTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Typed as plain View, so the layout may use any view class for this divider.
   */
  @NonNull
  public final View divideLine;

  @NonNull
  public final View divideLine2;

  @NonNull
  public final TextView gameinfoAgeTip;

  @NonNull
  public final TextView gameinfoDesc;

  @NonNull
  public final TextView gameinfoDeveloper;

  @NonNull
  public final TextView gameinfoPermission;

  @NonNull
  public final TextView gameinfoPrivacyPolicy;

  @NonNull
  public final TextView gameinfoRecordNumber;

  @NonNull
  public final TextView gameinfoVersion;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final LinearLayout line2;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView startGame;

  @NonNull
  public final TextView tvExit;

  /**
   * Private, so instances come only from bind, which checks that each argument is non-null before
   * calling this constructor.
   */
  private DialogGameStartTipBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull TextView dialogTitle, @NonNull View divideLine, @NonNull View divideLine2,
      @NonNull TextView gameinfoAgeTip, @NonNull TextView gameinfoDesc,
      @NonNull TextView gameinfoDeveloper, @NonNull TextView gameinfoPermission,
      @NonNull TextView gameinfoPrivacyPolicy, @NonNull TextView gameinfoRecordNumber,
      @NonNull TextView gameinfoVersion, @NonNull ImageView imageView, @NonNull LinearLayout line1,
      @NonNull LinearLayout line2, @NonNull LinearLayout llRoot, @NonNull TextView startGame,
      @NonNull TextView tvExit) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.dialogTitle = dialogTitle;
    this.divideLine = divideLine;
    this.divideLine2 = divideLine2;
    this.gameinfoAgeTip = gameinfoAgeTip;
    this.gameinfoDesc = gameinfoDesc;
    this.gameinfoDeveloper = gameinfoDeveloper;
    this.gameinfoPermission = gameinfoPermission;
    this.gameinfoPrivacyPolicy = gameinfoPrivacyPolicy;
    this.gameinfoRecordNumber = gameinfoRecordNumber;
    this.gameinfoVersion = gameinfoVersion;
    this.imageView = imageView;
    this.line1 = line1;
    this.line2 = line2;
    this.llRoot = llRoot;
    this.startGame = startGame;
    this.tvExit = tvExit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameStartTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameStartTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, because with attachment it would return the parent. Adding the
    // view by hand keeps bind working on the dialog root, and it needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_game_start_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameStartTipBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    // All lookups share id, so after a break it holds the id that failed; with both line1 and
    // tv_exit absent, only line1 is reported because it is checked first.
    missingId: {
      id = R.id.cardView;
      // The search covers rootView's children and their descendants, not rootView itself.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.divide_line;
      View divideLine = ViewBindings.findChildViewById(rootView, id);
      if (divideLine == null) {
        break missingId;
      }

      id = R.id.divide_line_2;
      View divideLine2 = ViewBindings.findChildViewById(rootView, id);
      if (divideLine2 == null) {
        break missingId;
      }

      id = R.id.gameinfo_age_tip;
      TextView gameinfoAgeTip = ViewBindings.findChildViewById(rootView, id);
      if (gameinfoAgeTip == null) {
        break missingId;
      }

      id = R.id.gameinfo_desc;
      TextView gameinfoDesc = ViewBindings.findChildViewById(rootView, id);
      if (gameinfoDesc == null) {
        break missingId;
      }

      id = R.id.gameinfo_developer;
      TextView gameinfoDeveloper = ViewBindings.findChildViewById(rootView, id);
      if (gameinfoDeveloper == null) {
        break missingId;
      }

      id = R.id.gameinfo_permission;
      TextView gameinfoPermission = ViewBindings.findChildViewById(rootView, id);
      if (gameinfoPermission == null) {
        break missingId;
      }

      id = R.id.gameinfo_privacy_policy;
      TextView gameinfoPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (gameinfoPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.gameinfo_record_number;
      TextView gameinfoRecordNumber = ViewBindings.findChildViewById(rootView, id);
      if (gameinfoRecordNumber == null) {
        break missingId;
      }

      id = R.id.gameinfo_version;
      TextView gameinfoVersion = ViewBindings.findChildViewById(rootView, id);
      if (gameinfoVersion == null) {
        break missingId;
      }

      id = R.id.imageView;
      // The target class comes from the variable type, so a view with this id but of another class
      // fails with ClassCastException at this assignment.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.line1;
      LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      LinearLayout line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ll_root;
      // ll_root is an inner LinearLayout found by id; it is not the view that getRoot returns.
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      // start_game and tv_exit are checked last, so a layout missing only these still runs every
      // earlier lookup before failing.
      id = R.id.start_game;
      TextView startGame = ViewBindings.findChildViewById(rootView, id);
      if (startGame == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout with a different top view throws
      // ClassCastException here.
      return new DialogGameStartTipBinding((RelativeLayout) rootView, cardView, dialogTitle,
          divideLine, divideLine2, gameinfoAgeTip, gameinfoDesc, gameinfoDeveloper,
          gameinfoPermission, gameinfoPrivacyPolicy, gameinfoRecordNumber, gameinfoVersion, imageView,
          line1, line2, llRoot, startGame, tvExit);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
