/*
 * Field-less marker event, so its type alone carries the meaning.
 */
package com.zennorio.xianjian.mi.bean.event

class UiModeChangeNoTimeLoadingPageEvent
