/*
 * Describes one image in an animation by id, file name, directory name and pixel size, all fixed
 * at construction, and carries a Bitmap that callers attach later. The bitmap is the only mutable
 * field and stays null until setBitmap is called.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

public class ImageAsset {
  public final int width;
  public final int height;
  public final String id;
  public final String fileName;
  public final String dirName;
  @Nullable public Bitmap bitmap;

  @RestrictTo(RestrictTo.Scope.LIBRARY) public ImageAsset(
      int width, int height, String id, String fileName, String dirName) {
    this.width = width;
    this.height = height;
    this.id = id;
    this.fileName = fileName;
    this.dirName = dirName;
  }

  public String getId() {
    return id;
  }

  @Nullable public Bitmap getBitmap() {
    return bitmap;
  }

  public void setBitmap(@Nullable Bitmap bitmap) {
    this.bitmap = bitmap;
  }

  public String getFileName() {
    return fileName;
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }
}
