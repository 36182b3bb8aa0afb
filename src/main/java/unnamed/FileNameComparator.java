/*
 * Orders File objects by case-sensitive String comparison of their names; both arguments must be
 * File instances.
 */
package unnamed;

import java.io.File;
import java.util.Comparator;

public final class FileNameComparator implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      File firstFile = (File)first;
      return firstFile.getName().compareTo(((File)second).getName());
   }
}
