package unnamed

import androidx.room.Dao

/**
 * Room access to the stored app-id/game-id pairs of ZennoRioDataBase; nothing queries it yet.
 */
@Dao
interface ExchangeGameDao
