package com.cloud.mobilecloud.fragment

import unnamed.ZennoRioClient

internal object RestartGameAction : Function0<Unit> {
    override fun invoke() {
        // Invoking this only calls ZennoRioClient.release and returns nothing.
        ZennoRioClient.release()
    }
}
