/*
 * isWalEnabled returns false and execSql throws UnsupportedOperationException, for any receiver
 * (including null) and any arguments.
 */
package unnamed

import android.annotation.SuppressLint
import androidx.sqlite.db.SupportSQLiteDatabase

fun SupportSQLiteDatabase?.isWalEnabled(): Boolean {
    return false
}

fun SupportSQLiteDatabase?.execSql(sql: String, @SuppressLint("ArrayReturn") bindArgs: Array<Any?>?) {
    throw UnsupportedOperationException()
}
