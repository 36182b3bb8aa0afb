package com.cloud.mobilecloud.fragment

import unnamed.ZennoRioClient

internal object X86KillGameAction : Function0<Unit> {
    override fun invoke() {
        // Invoking this only calls ZennoRioClient.stopAudio and returns nothing.
        ZennoRioClient.stopAudio()
    }
}
