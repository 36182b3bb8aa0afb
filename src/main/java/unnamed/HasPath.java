package unnamed;

import android.graphics.Path;
import com.airbnb.lottie.animation.content.Content;

/**
 * Interface for Contents that have a path.
 */
public interface HasPath extends Content {
  /**
   * Content that can give its outline as an android Path.
   */
  Path getPath();
}
