/*
 * Reads action-bar layout settings from the theme, resources and application info of the held
 * Context. Each getter queries the context again on every call, so results follow whatever theme
 * that Context carries at the time.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;

import miuix.appcompat.R;

public class ActionBarPolicy {
   public Context context;

   public ActionBarPolicy(Context context) {
      this.context = context;
   }

   public static ActionBarPolicy from(Context context) {
      return new ActionBarPolicy(context);
   }

   public boolean isTargetSdkBelow14() {
      // True when the app's declared targetSdkVersion is below API 14; for example, 13 gives true
      // and 14 gives false.
      return context.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.ICE_CREAM_SANDWICH;
   }

   public int getStackedTabMaxWidth() {
      return context.getResources().getDimensionPixelSize(R.dimen.miuix_appcompat_action_bar_stacked_tab_max_width);
   }

   public int getActionBarHeight() {
      TypedArray tabBarArray = context.obtainStyledAttributes(null, R.styleable.ActionBar,
              android.R.attr.actionBarTabBarStyle, 0);
      // Height comes from the tab-bar style's android:height, read with a default of 0. A missing
      // or non-positive value falls back to the action bar style, and that result is returned even
      // if it is still 0.
      int styleHeight = tabBarArray.getLayoutDimension(R.styleable.ActionBar_android_height, 0);
      // Each TypedArray is recycled right after its one value is read, because a recycled array
      // must not be read again.
      tabBarArray.recycle();
      if (styleHeight <= 0) {
         // fall back to the action bar style
         TypedArray actionBarArray = context.obtainStyledAttributes(null, R.styleable.ActionBar,
                 android.R.attr.actionBarStyle, 0);
         styleHeight = actionBarArray.getLayoutDimension(R.styleable.ActionBar_android_height, 0);
         actionBarArray.recycle();
      }
      return styleHeight;
   }

   /**
    * Like the other theme flags here, this is false when the theme does not set the attribute.
    */
   public boolean isEmbedTabs() {
      return ThemeUtils.resolveBoolean(context,
              R.attr.actionBarEmbedTabs, false);
   }

   public boolean allowsTabs() {
      return true;
   }

   public boolean isTightTitle() {
      return ThemeUtils.resolveBoolean(context,
              R.attr.actionBarTightTitle, false);
   }

   public boolean isTitleEllipsis() {
      return ThemeUtils.resolveBoolean(context,
              R.attr.actionBarTitleEnableEllipsis, false);
   }
}
