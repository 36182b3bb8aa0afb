/*
 * Orders guide details by descending id, with null ids or null items placed last.
 */
package com.cloud.mobilecloud.fragment

import com.zennorio.xianjian.mi.bean.KeyGuideDetailsBean

class KeyGuideIdComparator : Comparator<KeyGuideDetailsBean> {
    override fun compare(o1: KeyGuideDetailsBean?, o2: KeyGuideDetailsBean?): Int {
        return compareValues(o2?.id, o1?.id)
    }
}
