package com.obrevo.entities;

/**
 * Where the adapted game picture sits: its size in view pixels and the view-to-stream scale on
 * each axis, used to map touches.
 */
public class GameScreenAdaptionConfig {
    private int gameAdaptation_width;
    private int gameAdaptation_height;
    private float gameWidthRatio;
    private float gameHeightRatio;

    public int getGameAdaptation_width() {
        return gameAdaptation_width;
    }

    public void setGameAdaptation_width(int gameAdaptation_width) {
        this.gameAdaptation_width = gameAdaptation_width;
    }

    public int getGameAdaptation_height() {
        return gameAdaptation_height;
    }

    public void setGameAdaptation_height(int gameAdaptation_height) {
        this.gameAdaptation_height = gameAdaptation_height;
    }

    public float getGameWidthRatio() {
        return gameWidthRatio;
    }

    public void setGameWidthRatio(float gameWidthRatio) {
        this.gameWidthRatio = gameWidthRatio;
    }

    public float getGameHeightRatio() {
        return gameHeightRatio;
    }

    public void setGameHeightRatio(float gameHeightRatio) {
        this.gameHeightRatio = gameHeightRatio;
    }
}
