/*
 * Fills RouterActivity's autowired fields from its launch intent. schemeData is parsed from the
 * "key_scheme_game" string extra through a SerializationService, and myname is copied from the
 * "myname" extra.
 */
package com.zennorio.xianjian.mi.ui.activity

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.welbenia.common.bean.SchemeData
import w.a_2

class `RouterActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        val service = a_2.j().p(SerializationService::class.java)
        serializationService = service

        val activity: RouterActivity = target as RouterActivity
        // Without a service, schemeData keeps its current value and only an error is logged.
        if (service != null) {
            activity.schemeData = service.parseObject(
                activity.intent.getStringExtra("key_scheme_game"),
                object : TypeWrapper<SchemeData>() {
                }.type
            )
        } else {
            Log.e(
                "ARouter::", "You want automatic inject the field 'mRouterSchemeDataInfo' in class 'RouterActivity' , then you should implement 'SerializationService' to support object auto inject!"
            )
        }

        // Missing extras or a missing key keep the field's current value.
        activity.myname = activity.intent.extras?.getString("myname", activity.myname) ?: activity.myname
    }
}
