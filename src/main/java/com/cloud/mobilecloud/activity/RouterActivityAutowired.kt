/*
 * Copies RouterActivity's three routed fields from its current intent extras. Each boolean falls
 * back to the field's present value when the extra is absent, which is why RouterActivity clears
 * both flags before calling inject.
 */
package com.cloud.mobilecloud.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import unnamed.RouterHelper

class `RouterActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = RouterHelper.getInstance().navigation(SerializationService::class.java)
        val substitute = target as RouterActivity
        // If "reLaunchGame" is absent, the field keeps its current value instead of becoming
        // false.
        substitute.reLaunchGame = substitute.intent.getBooleanExtra("reLaunchGame", substitute.reLaunchGame)
        substitute.changeAccount = substitute.intent.getBooleanExtra("change_account", substitute.changeAccount)

        // 对于解析自定义对象，这里直接使用对应的Activity成员变量类型，而不要用Object，因为用户如果使用了`AutoWired#name`后，类型可能改变
        substitute.keySchemeGame = substitute.intent.getParcelableExtra("key_scheme_game")
    }
}
