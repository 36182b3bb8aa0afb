/*
 * Paint subclass whose setAlpha clamps the value to 0–255. Below API 30 it writes alpha by
 * rebuilding the color; from API 30 it passes the clamped value to Paint. setTextLocales does
 * nothing.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import androidx.annotation.NonNull;
import androidx.core.math.MathUtils;

public class CompatPaint extends Paint {

    public CompatPaint() {
    }

    public CompatPaint(int flags) {
        super(flags);
    }

    public CompatPaint(PorterDuff.Mode mode) {
        super();
        this.setXfermode(new PorterDuffXfermode(mode));
    }

    public CompatPaint(int flags, PorterDuff.Mode mode) {
        super(flags);
        this.setXfermode(new PorterDuffXfermode(mode));
    }

    @Override
    public void setAlpha(int a) {
        if (Build.VERSION.SDK_INT < 30) {
            // Masking with 0xFFFFFF keeps only the RGB bits, so the clamped alpha can go in the
            // top byte. For example, 300 clamps to 255 and yields 0xFF in bits 24–31.
            int color = this.getColor() & 16777215;
            a = MathUtils.clamp(a, 0, 255);
            this.setColor(a << 24 | color);
        } else {
            super.setAlpha(MathUtils.clamp(a, 0, 255));
        }
    }

    @Override
    public void setTextLocales(@NonNull LocaleList localeList) {
    }
}
