/*
 * Orders ServerLineEntity items by ascending ping result, using the difference of the two values;
 * if either item is null it returns -1.
 */
package unnamed;

import com.obrevo.measurenetwork.entity.ServerLineEntity;

import java.util.Comparator;

public final class PingResultComparator2 implements Comparator {

  @Override
  public final int compare(Object object1, Object object2) {
    ServerLineEntity entity1 = (ServerLineEntity) object1;
    ServerLineEntity entity2 = (ServerLineEntity) object2;
    return entity1 != null && entity2 != null ? entity1.getPingResult() - entity2.getPingResult() : -1;
  }
}
