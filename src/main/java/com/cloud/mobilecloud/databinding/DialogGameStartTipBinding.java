/*
 * Wraps the views of the dialog_game_start_tip layout so callers reach each one as a typed field
 * instead of repeated lookups. Both inflate methods end in bind, and callers may also call bind
 * directly on a view tree they already hold. bind looks up every required child by id, stops at
 * the first one that is absent and throws, and otherwise passes all the found views to the private
 * constructor. As a result, a constructed instance holds no null field. Beyond these final
 * references there is no state.
 */
package com.cloud.mobilecloud.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cloud.mobilecloud.R;

public final class DialogGameStartTipBinding implements ViewBinding {
  /**
   * Top-level view of the layout; bind casts the view it receives to FrameLayout, so a root of any
   * other type fails with a ClassCastException before any instance exists.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView dialogExit;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Typed only as View, so bind accepts any widget placed under divide_line.
   */
  @NonNull
  public final View divideLine;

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
  public final LinearLayout line3;

  @NonNull
  public final TextView startGame;

  @NonNull
  public final LinearLayout title;

  /**
   * Private so that instances come only from bind, after every one of the seventeen views has been
   * checked for null.
   */
  private DialogGameStartTipBinding(@NonNull FrameLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView dialogExit, @NonNull TextView dialogTitle, @NonNull View divideLine,
      @NonNull TextView gameinfoAgeTip, @NonNull TextView gameinfoDesc,
      @NonNull TextView gameinfoDeveloper, @NonNull TextView gameinfoPermission,
      @NonNull TextView gameinfoPrivacyPolicy, @NonNull TextView gameinfoRecordNumber,
      @NonNull TextView gameinfoVersion, @NonNull ImageView imageView, @NonNull LinearLayout line1,
      @NonNull LinearLayout line2, @NonNull LinearLayout line3, @NonNull TextView startGame,
      @NonNull LinearLayout title) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.dialogExit = dialogExit;
    this.dialogTitle = dialogTitle;
    this.divideLine = divideLine;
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
    this.line3 = line3;
    this.startGame = startGame;
    this.title = title;
  }

  /**
   * Returns the same view object that was passed to bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameStartTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place getRoot() in a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameStartTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attaching is wanted; it can still use
    // parent to build layout params, and the view is added by hand on the next line. A call with
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_game_start_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameStartTipBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the first missing view can be reported.
    int id;
    // Each lookup first writes its id and then breaks out of this labeled block on null, so the
    // code after the block runs only on failure, with id naming the view that failed. The lookups
    // follow declaration order, so when several views are absent only the first is reported; for
    // example, a missing cardView is reported even if dialog_exit is also missing.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.dialog_exit;
      ImageView dialogExit = ViewBindings.findChildViewById(rootView, id);
      if (dialogExit == null) {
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

      id = R.id.line3;
      LinearLayout line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.start_game;
      TextView startGame = ViewBindings.findChildViewById(rootView, id);
      if (startGame == null) {
        break missingId;
      }

      id = R.id.title;
      LinearLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned a view; the cast assumes the layout's
      // root is a FrameLayout.
      return new DialogGameStartTipBinding((FrameLayout) rootView, cardView, dialogExit, dialogTitle,
          divideLine, gameinfoAgeTip, gameinfoDesc, gameinfoDeveloper, gameinfoPermission,
          gameinfoPrivacyPolicy, gameinfoRecordNumber, gameinfoVersion, imageView, line1, line2,
          line3, startGame, title);
    }
    // Turns the failing integer id into its full resource name, of the form
    // package:id/dialog_exit, so the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
