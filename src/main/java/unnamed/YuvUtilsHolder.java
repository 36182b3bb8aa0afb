package unnamed;

import com.eldanex.encoder.utils.YuvUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Holds the one YuvUtils every caller shares.
 */
public final class YuvUtilsHolder {
    public static final YuvUtils INSTANCE = new YuvUtils((DefaultConstructorMarker) null);
}
