/*
 * Room database with one entity table, ExchangeGameId, reached through getExchangeGameDao. The
 * companion builds a single instance lazily under a lock from the application object.
 * getInstanceLazy and getDatabase both return that same instance.
 */
package com.cloud.viewmodel.room

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.zennorio.xianjian.mi.bean.ExchangeGameId
import unnamed.BaseApplication
import unnamed.ExchangeGameDao

/**
 * Changing the entities without raising version makes Room fail when it opens an existing database
 * file.
 */
@Database(
    version = 1, // db版本
    entities = [ExchangeGameId::class],
    exportSchema = false
)
abstract class ZennoRioDataBase : RoomDatabase() {
    abstract fun getExchangeGameDao(): ExchangeGameDao

    companion object {
        @JvmStatic fun getInstanceLazy(): ZennoRioDataBase = instance.value
        private val instance: Lazy<ZennoRioDataBase> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            Room.databaseBuilder(BaseApplication.getInstance(), ZennoRioDataBase::class.java, "mi_cloud_game.db")
                .build()
        }

        fun getDatabase(): ZennoRioDataBase {
            return instance.value
        }

    }
}
