/*
 * Comparator for IGameLife objects that moves ReportToPaasImpl instances after all others and
 * leaves every other pair equal.
 */
package unnamed;

import com.obrevo.protocol.impl.ReportToPaasImpl;
import com.obrevo.utils.prototol.IGameLife;

import java.util.Comparator;

public final class LifeCycleComparator implements Comparator {

    @Override
    public final int compare(Object o1, Object o2) {
        final IGameLife l1 = (IGameLife) o1;
        final IGameLife l2 = (IGameLife) o2;
        // Any null argument gives -1, even when both are null.
        if (l1 == null || l2 == null) return -1;
        if (l2 instanceof ReportToPaasImpl) return -1;
        if (l1 instanceof ReportToPaasImpl) return 1;
        return 0;
    }
}
