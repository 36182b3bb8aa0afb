/*
 * Image helpers that detect a file's MIME type by bounds-only decoding with BitmapFactory, plus a
 * matrix-based rescale of an in-memory bitmap.
 */
package com.miui.zeus.mimo.sdk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.TextUtils;

public class ImageUtils2 {
    /**
     * Index 0 must stay "image/gif" because isGif compares against it. The repeated "image/jpeg"
     * entry does not change the membership test.
     */
    private static final String[] IMAGE_MIME_TYPES = new String[]{"image/gif", "image/jpeg", "image/jpeg", "image/png", "image/x-ms-bmp", "image/vnd.wap.wbmp", "image/webp"};

    public ImageUtils2() {
    }

    public static boolean isGif(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        } else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Bounds-only decoding fills outMimeType without allocating pixels. An unreadable or
            // non-image file leaves it null, which matches no entry, so the method returns false.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            return TextUtils.equals(options.outMimeType, IMAGE_MIME_TYPES[0]);
        }
    }

    public static boolean isSupportedImage(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        } else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);

            for (String type : IMAGE_MIME_TYPES) {
                if (TextUtils.equals(options.outMimeType, type)) {
                    return true;
                }
            }

            return false;
        }
    }

    public static Bitmap scale(Bitmap bitmap, int toWidth, int toHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // The scale factors are target size over source size on each axis. For example, 200x100
        // scaled to 100x100 gives 0.5 and 1.0, so the aspect ratio is not preserved.
        float scaleWidth = (float)toWidth / (float)width;
        float scaleHeight = (float)toHeight / (float)height;
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }
}
