package com.obrevo.solid.entity._enum;

/**
 * How the game picture is drawn. The values are bits, so a config can name several modes at once.
 */
public enum RenderModeEnum {
    SURFACE_VIEW(1),
    OPENGL(2),
    OPENGL_ENHANCE(4),
    SUPER_RESOLUTION(8);

    public final int value;
    public final String desc;

    RenderModeEnum(int value) {
        this.value = value;
        this.desc = name();
    }
}
