/*
 * Stand-in for EasyFloat's side pattern (outside library, not served on Maven Central): the edge a
 * floating window sticks to, either at once (LEFT, RIGHT, ...), after a drag ends (RESULT_*), or to
 * the nearer edge (AUTO_*). The float-window code of the source tree reads these values.
 */
package com.lzf.easyfloat.enums;

public enum SidePattern {
    DEFAULT,
    LEFT,
    RIGHT,
    TOP,
    BOTTOM,
    AUTO_HORIZONTAL,
    AUTO_VERTICAL,
    AUTO_SIDE,
    RESULT_LEFT,
    RESULT_RIGHT,
    RESULT_TOP,
    RESULT_BOTTOM,
    RESULT_HORIZONTAL,
    RESULT_VERTICAL,
    RESULT_SIDE
}
