/*
 * Holds six named int compile-time constants, inlined into callers, with values ascending from
 * 2132017160 to 2132017166 and skipping 2132017165.
 */
package com.cloud.mobile.common;

public final class R$xml {
    public static final int standalone_badge = 2132017160;
    public static final int standalone_badge_gravity_bottom_end = 2132017161;
    public static final int standalone_badge_gravity_bottom_start = 2132017162;
    public static final int standalone_badge_gravity_top_start = 2132017163;
    public static final int standalone_badge_offset = 2132017164;
    public static final int util_code_provider_paths = 2132017166;

    private R$xml() {
    }
}
