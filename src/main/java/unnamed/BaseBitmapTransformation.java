/*
 * Adapts Glide's resource-level Transformation contract to a simpler bitmap-in, bitmap-out hook
 * that subclasses implement. The final transform method checks the requested size and swaps the
 * original-size sentinel for the source bitmap's own dimensions. It then takes the shared bitmap
 * pool and calls transformBitmap. The result gets a new pooled resource only when it is a
 * different bitmap from the source.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.util.Util;

public abstract class BaseBitmapTransformation implements Transformation<Bitmap> {
    /**
     * Lets subclasses give the output the same density as the source, so it is scaled on screen
     * the same way.
     */
    public void copyDensity(@NonNull Bitmap originBitmap, @NonNull Bitmap transformedBitmap) {
        transformedBitmap.setDensity(originBitmap.getDensity());
    }

    /**
     * Implementations get the application context and concrete dimensions, and may return
     * toTransform itself to mean nothing changed.
     */
    public abstract Bitmap transformBitmap(@NonNull Context appContext, @NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight);

    @Override // com.bumptech.glide.load.Transformation
    @NonNull
    public final Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> originalResource, int width, int height) {
        if (!Util.isValidDimensions(width, height)) {
            throw new IllegalArgumentException("Cannot apply transformation on width: " + width + " or height: " + height + " less than or equal to zero and not Target.SIZE_ORIGINAL");
        }
        BitmapPool bitmapPool = Glide.get(context).getBitmapPool();
        Bitmap originalBitmap = originalResource.get();
        // Integer.MIN_VALUE is Glide's Target.SIZE_ORIGINAL; e.g. SIZE_ORIGINAL x 200 on a 640x480
        // bitmap resolves to 640x200.
        int finalWidth = width == Integer.MIN_VALUE ? originalBitmap.getWidth() : width;
        int finalHeight = height == Integer.MIN_VALUE ? originalBitmap.getHeight() : height;
        Bitmap transformedBitmap = transformBitmap(context.getApplicationContext(), bitmapPool, originalBitmap, finalWidth, finalHeight);
        // If the hook hands back the source bitmap, the original resource is returned, so one
        // bitmap is not wrapped by two resources.
        return !originalBitmap.equals(transformedBitmap) ? BitmapResource.obtain(transformedBitmap, bitmapPool) : originalResource;
    }
}
