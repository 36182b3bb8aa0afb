package com.welbenia.common.utils.glidetransformation;

/**
 * Crop anchor choices for CropTransformation.
 */
public enum CropTransformation$CropType {
    TOP, CENTER, BOTTOM
}
