/*
 * Converts between SchemeData and SchemeGameBean by passing the same thirteen fields by position,
 * so both constructors must keep the same parameter order, or values silently land in the wrong
 * fields.
 */
package com.welbenia.common.bean

///////////////////////////////////////////////////////////////////////////
// 对象转换
///////////////////////////////////////////////////////////////////////////

fun SchemeGameBean.toSchemeData(): SchemeData {
    return SchemeData(fUid, mid, serviceToken, pkgName, gameId, appId, timestamp, channel, fromApp, dataInfo, changeAccount, openId, session)
}

fun SchemeData.toSchemeGameBean(): SchemeGameBean {
    return SchemeGameBean(fUid, mid, serviceToken, pkgName, gameId, appId, timestamp, channel, fromApp, dataInfo, changeAccount, openId, session)
}
