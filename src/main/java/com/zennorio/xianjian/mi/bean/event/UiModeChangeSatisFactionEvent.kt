/*
 * Event holding an index, an ArrayList of selected strings and a recommend string.
 */
package com.zennorio.xianjian.mi.bean.event

class UiModeChangeSatisFactionEvent(val index: Int, val selectData: ArrayList<String>, val recommend: String)
