package com.welbenia.common.video;

import android.hardware.Camera;

/*
* 相机设置
* */
public class CameraConfig {
    public static boolean enabled = true;

    public enum CAMERA_LOCATION {
        BACK(Camera.CameraInfo.CAMERA_FACING_BACK),
        FRONT(Camera.CameraInfo.CAMERA_FACING_FRONT),
        UNKNOWN(-1),
        ;

        public final int facing;

        CAMERA_LOCATION(int c) {
            this.facing = c;
        }

        /**
         * Maps by literal value: 0 gives BACK and 1 gives FRONT, matching CAMERA_FACING_BACK and
         * CAMERA_FACING_FRONT. Every other value, including -1, gives UNKNOWN.
         */
        public static CAMERA_LOCATION valueOf(int value) {
            if (value == 0) return BACK;
            if (value == 1) return FRONT;
            return UNKNOWN;
        }
    }

    public enum CAMERA_QUALITY {
        /**
         * Arguments are the preview size, the bit rate in bits per second (2000000 = 2 Mbps),
         * frames per second, and the I-frame interval.
         */
        SIZE_720P(new PreviewSize(1280, 720), 2000000, 30, 2),
        SIZE_1080P(new PreviewSize(1920, 1080), 4000000, 30, 2),
        ;

        public final PreviewSize previewSize;
        public final int videoBitRate;
        public final int videoFrameRate;
        public final int iFrameInterval;

        CAMERA_QUALITY(PreviewSize previewSize, int videoBitRate, int videoFrameRate, int iFrameInterval) {
            this.previewSize = previewSize;
            this.videoBitRate = videoBitRate;
            this.videoFrameRate = videoFrameRate;
            this.iFrameInterval = iFrameInterval;
        }

        @Override
        public String toString() {
            return "CAMERA_QUALITY{" +
                    "previewSize=" + previewSize +
                    ", videoBitRate=" + videoBitRate +
                    ", videoFrameRate=" + videoFrameRate +
                    ", iFrameInterval=" + iFrameInterval +
                    '}';
        }
    }

    public static class PreviewSize {
        public int width, height;

        public PreviewSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        /**
         * Equality is defined against Camera.Size only. It is true when width and height match,
         * and any other type, including PreviewSize, gives false.
         */
        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof Camera.Size)) return false;
            Camera.Size size = (Camera.Size) obj;
            return width == size.width && height == size.height;
        }

        @Override
        public String toString() {
            return "PreviewSize{" +
                    "width=" + width +
                    ", height=" + height +
                    '}';
        }
    }
}
