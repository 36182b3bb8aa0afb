/*
 * Immutable name and type strings, both defaulting to empty, so it can be built without arguments.
 */
package com.zennorio.xianjian.mi.bean

data class ComponentItemBean(val componentName: String = "", val componentType: String = "")
