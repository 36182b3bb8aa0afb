package com.obrevo.media.entity;

/**
 * 游戏容器销毁发生的时机
 */
public enum GameContainerDestroyHappenType {
    onPause,
    onSurfaceDestroyed,
    onDestroy,
    releaseLastSurface
}
