package unnamed;

import com.eldanex.encoder.utils.YuvUtils;

/**
 * Holds the one YuvUtils every caller shares.
 */
public final class YuvUtilsHolder {
    public static final YuvUtils INSTANCE = new YuvUtils((DefaultConstructorMarker2) null);
}
