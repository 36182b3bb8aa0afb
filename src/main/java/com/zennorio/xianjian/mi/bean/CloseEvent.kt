/*
 * Fieldless class, so instances carry nothing beyond their type.
 */
package com.zennorio.xianjian.mi.bean

class CloseEvent
