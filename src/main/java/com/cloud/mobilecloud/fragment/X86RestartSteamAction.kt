package com.cloud.mobilecloud.fragment

import unnamed.ZennoRioClient

internal object X86RestartSteamAction : Function0<Unit> {
    override fun invoke() {
        // Invoking this only calls ZennoRioClient.dispose and returns nothing.
        ZennoRioClient.dispose()
    }
}
