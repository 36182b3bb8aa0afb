/*
 * Builds a round image with a ring around its edge for a Glide bitmap pipeline. transformBitmap
 * first crops the source into a circle at the requested output size, then paints a stroked ring of
 * borderColor on top of that circle. The two border fields drive the drawing, the equals and
 * hashCode checks and the disk cache key. As a result, two instances with the same width and color
 * are interchangeable for caching.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * 圆形裁剪和边框变换，变换后的图片为带边框圆形
 */
public class CropCircleWithBorderTransformation extends BaseBitmapTransformation {

    /**
     * 边框宽度
     */
    public final int borderWidth;

    /**
     * 边框颜色
     */
    @ColorInt
    public final int borderColor;

    /**
     * 使用默认边框参数构造对象
     */
    public CropCircleWithBorderTransformation() {
        // The default ring is 4 dp, converted to pixels for the current screen density, and drawn
        // in opaque black.
        this(SizeUtils.dp2px(4), Color.BLACK);
    }

    /**
     * 使用指定边框参数的构造对象
     *
     * @param borderWidth 边框宽度/px
     * @param borderColor 边框颜色
     */
    public CropCircleWithBorderTransformation(int borderWidth, @ColorInt int borderColor) {
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
    }

    /**
     * 中心正方形裁剪，并转为圆形，并添加边框
     */
    @Override
    public Bitmap transformBitmap(@NonNull Context context, @NonNull BitmapPool pool, @NonNull Bitmap bitmap, int outWidth, int outHeight) {
        // 中心正方形裁剪，并转为圆形
        Bitmap result = TransformationUtils.circleCrop(pool, bitmap, outWidth, outHeight);
        copyDensity(bitmap, result);

        // 创建画笔
        Paint paint = new Paint();
        paint.setColor(borderColor);
        // STROKE draws only the outline, and the stroke straddles the circle's path by half its
        // width on each side. That is why the radius below is reduced by borderWidth / 2. For a
        // 200x200 output with borderWidth 8, the radius is 96 and the ring spans 92 to 100, ending
        // exactly at the edge.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        paint.setAntiAlias(true);

        // 画布上画带边框的圆
        new Canvas(result).drawCircle(
                outWidth / 2f,
                outHeight / 2f,
                Math.max(outWidth, outHeight) / 2f - borderWidth / 2f,
                paint);
        return result;
    }

    /**
     * 是否相等
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof CropCircleWithBorderTransformation) {
            CropCircleWithBorderTransformation other = (CropCircleWithBorderTransformation) o;
            return other.borderWidth == borderWidth && other.borderColor == borderColor;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses both fields that equals compares, so equal instances hash alike. For example, width
        // 8 and color 0 give 882652245 + 800 + 0 + 10, and int addition simply wraps on overflow.
        return 882652245 + borderWidth * 100 + borderColor  + 10;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Width and color are appended with no separator. The key changes whenever either field
        // changes, so cached images drawn with a different ring are not reused.
        String id = "jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation.1"
                + borderWidth + borderColor;
        // Encoding with Glide's key charset keeps the digest bytes the same on every run.
        messageDigest.update(id.getBytes(Key.CHARSET));
    }
}
