/*
 * Room database with a single entity table at schema version 1, built once against the application
 * context under a fixed file name; getInstance and getInstanceLazy return that same object.
 */
package com.zennorio.xianjian.mi.room

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.zennorio.xianjian.mi.bean.ExchangeGameId
import unnamed.BaseApplication

@Database(entities = [ExchangeGameId::class], version = 1, exportSchema = false)
abstract class ZennoRioDataBase : RoomDatabase() {
    companion object {
        @JvmStatic fun getInstanceLazy(): ZennoRioDataBase = instance
        const val DATABASE_NAME = "mi_cloud_game.db"
        /**
         * Synchronized lazy init ensures concurrent first callers share one builder result.
         */
        @get:JvmName("instanceValue")
        private val instance: ZennoRioDataBase by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            Room.databaseBuilder(
                BaseApplication.instance,
                ZennoRioDataBase::class.java,
                DATABASE_NAME
            ).build()
        }

        fun getInstance(): ZennoRioDataBase {
            return instance
        }
    }

    /**
     * Room generates this DAO accessor's implementation.
     */
    abstract fun exchangeGameIdDao(): ExchangeGameIdDao
}
