package com.cloud.router.mobile

/**
 * Arguments are positional and follow SchemeData's constructor order; reordering fields in either
 * class silently swaps same-typed values such as the String ids.
 */
fun SchemeGameBean.toSchemeData(): com.cloud.router.mobile.SchemeData {
    val entity = com.cloud.router.mobile.SchemeData(
        fUid,
        mid,
        serviceToken,
        pkgName,
        gameId,
        appId,
        timestamp,
        channel,
        fromApp,
        nickName,
        headImgTs,
        dataInfo,
        changeAccount,
        openId,
        session,
        configurationProperty,
        globalId
    )
    return entity
}

// configurationProperty and globalId are carried over to the bean
fun com.cloud.router.mobile.SchemeData.toSchemeGameBean(): SchemeGameBean {
    // The first twelve are passed positionally, in SchemeGameBean's constructor order; the rest by name.
    val gameBean = SchemeGameBean(
        fUid,
        mid,
        serviceToken,
        pkgName,
        gameId,
        appId,
        timestamp,
        channel,
        fromApp,
        nickName,
        headImgTs,
        dataInfo,
        changeAccount = changeAccount,
        openId = openId,
        session = session,
        configurationProperty = configurationProperty,
        globalId = globalId
    )
    return gameBean
}
