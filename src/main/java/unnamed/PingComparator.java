/*
 * Sorts line results by ascending ping, computed as the difference between the two ping values.
 */
package unnamed;

import com.obrevo.measurenetwork.entity.ServerLineResult;

import java.util.Comparator;

public final class PingComparator implements Comparator<ServerLineResult> {
    @Override
    public final int compare(ServerLineResult line1, ServerLineResult line2) {
        // A null on either side returns -1, which ranks the first argument lower.
        if (line1 == null || line2 == null) {
            return -1;
        }
        return line1.getPingResult() - line2.getPingResult();
    }
}
