/*
 * A FrameLayout that shows a blur drawable as its background and a solid color drawable as its
 * foreground, switched by setBlurVisible. Both drawables are built on the first visible request,
 * with colors picked by the current night mode. Hiding the view drops them, so the next show
 * rebuilds them from the configuration at that time. setAlpha keeps both drawables' alpha matched
 * to the view's alpha.
 */
package miuix.blurdrawable.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.miui.blur.sdk.drawable.BlurDrawable;

import miuix.blurdrawable.R;

public class BlurBackgroundView extends FrameLayout {
   /**
    * Null until the first successful setBlurVisible(true), and null again after hiding.
    */
   public BlurDrawable blurDrawable;
   public Drawable foregroundDrawable;

   public BlurBackgroundView(Context context) {
      this(context, null);
   }

   public BlurBackgroundView(Context context, AttributeSet attributeSet) {
      super(context, attributeSet);
   }

   public final void initBlurDrawable() {
      this.blurDrawable = new BlurDrawable();
      // Night mode
      if((this.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
         this.blurDrawable.setMixColor(19, Color.argb(165, 92, 92, 92));
         this.foregroundDrawable = new ColorDrawable(this.getResources().getColor(R.color.miuix_blurdrawable_view_fg_dark));
      } else {
         this.blurDrawable.setMixColor(18, Color.argb(165, 107, 107, 107));
         this.foregroundDrawable = new ColorDrawable(this.getResources().getColor(R.color.miuix_blurdrawable_view_fg_light));
      }

      this.blurDrawable.setBlurRatio(1.0F);
   }

   public boolean isBlurSupported() {
      // API 27 and below always reports blur as unsupported without asking BlurDrawable.
      if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
         return false;
      } else {
         return BlurDrawable.isSupportBlurStatic();
      }
   }

   /**
    * Returns false only when blur is unsupported or the drawable fails to build; true otherwise,
    * even when nothing changed.
    */
   public boolean setBlurVisible(boolean visible) {
      if(!this.isBlurSupported()) {
         return false;
      } else {
         if(visible) {
            if(this.blurDrawable == null) {
               try {
                  this.initBlurDrawable();
               } catch (Exception e) {
                  Log.e("Blur", "Blur creat fail e:" + e);
                  this.blurDrawable = null;
                  return false;
               }
            }

            // Only reapplies drawables when the view is hidden or its background was cleared, so
            // repeated visible calls do not reset state.
            if(this.blurDrawable != null && (this.getVisibility() != View.VISIBLE || this.getBackground() == null)) {
               this.setVisibility(View.VISIBLE);
               this.setForeground(this.foregroundDrawable);
               this.setBackground(this.blurDrawable);
               // Goes through the overridden setAlpha, so both drawables are also pushed to full
               // opacity (255).
               this.setAlpha(1.0F);
            }
         } else if(this.getVisibility() == View.VISIBLE) {
            this.setForeground(null);
            this.setBackground(null);
            this.foregroundDrawable = null;
            // Clearing both fields forces initBlurDrawable on the next show, picking up any
            // night-mode change.
            this.blurDrawable = null;
            this.setVisibility(View.GONE);
         }

         return true;
      }
   }

   @Override
   public void setAlpha(float alpha) {
      super.setAlpha(alpha);
      // The cast truncates, so 0.5 gives 127.5 and then 127; 1.0 gives 255.
      int intAlpha = (int)(alpha * 255.0F);
      if(this.foregroundDrawable != null) {
         this.foregroundDrawable.setAlpha(intAlpha);
      }

      if(this.blurDrawable != null) {
         this.blurDrawable.setAlpha(intAlpha);
      }

   }
}
