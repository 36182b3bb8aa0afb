package com.zennorio.xianjian.mi.room

import androidx.room.Dao
import androidx.room.Query
import com.zennorio.xianjian.mi.bean.ExchangeGameId

/**
 * Room access to the stored app-id/game-id pairs: the pair stored for an app id, if any.
 */
@Dao
interface ExchangeGameIdDao {
    @Query("SELECT * FROM ExchangeGameId WHERE appId = :appId LIMIT 1")
    fun findByAppId(appId: String?): ExchangeGameId?
}
