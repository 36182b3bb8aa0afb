/*
 * Contract that checks SR support for given data and initializes SR for a target ABI and base
 * directory.
 */
package unnamed;

import com.obrevo.mobile.entity.ObrevoSRInitResult;

public interface SRInitializer {
    boolean isSrSupported(String data);

    ObrevoSRInitResult initSr(String targetAbi, String baseDir);
}
