/*
 * Field-less marker class whose type alone serves as the signal.
 */
package com.zennorio.xianjian.mi.bean.event

class ShowShortcutButton
