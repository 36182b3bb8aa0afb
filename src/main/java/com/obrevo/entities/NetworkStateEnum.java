/*
 * Network quality grades, each carrying a numeric value and a Chinese description for display.
 */
package com.obrevo.entities;

public enum NetworkStateEnum {
    CONGESTION(0, "网络拥堵了,建议降低清晰度。"),
    POOR(1, "网络状况不稳定，可能会影响游戏体验。"),
    FAIR(10, "网络状况一般，建议选择更低清晰度。"),
    GOOD(20, "网络状况良好，可以流畅地玩各种云游戏。");

    private final int value;
    private final String desc;

    NetworkStateEnum(int i, String description) {
        this.value = i;
        this.desc = description;
    }

    /**
     * Maps a level to a grade: 0.3 or below is POOR, up to 0.7 is FAIR, above that is GOOD, so 0.5
     * gives FAIR; create never returns CONGESTION.
     */
    public static NetworkStateEnum create(double level) {
        if (level <= 0.3) {
            return POOR;
        }
        if (level > 0.3 && level <= 0.7) {
            return FAIR;
        }
        return GOOD;
    }

    public String getDesc() {
        return (this.desc == null) ? "" : this.desc;
    }

    public int getValue() {
        return value;
    }
}
