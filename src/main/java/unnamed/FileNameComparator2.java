/*
 * Orders File objects by bare name with String.compareTo, ignoring parent directories; arguments
 * that are not File objects throw ClassCastException.
 */
package unnamed;

import java.io.File;
import java.util.Comparator;

public final class FileNameComparator2 implements Comparator {
  @Override
  public final int compare(Object o1, Object o2) {
    final File f1 = (File) o1;
    final File f2 = (File) o2;
    return f1.getName().compareTo(f2.getName());
  }
}
