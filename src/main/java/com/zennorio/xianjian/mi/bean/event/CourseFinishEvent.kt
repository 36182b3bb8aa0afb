/*
 * Carries a single immutable Int type, which has no default value.
 */
package com.zennorio.xianjian.mi.bean.event

class CourseFinishEvent(val type: Int)
