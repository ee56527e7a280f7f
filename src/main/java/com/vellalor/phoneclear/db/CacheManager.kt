/*
 * Keeps Wi-Fi speed results in a local SQLite table and serves them as a flow. Each insert or
 * delete opens the database, writes, closes it and bumps a version counter. The query flow maps
 * every version to a fresh read of all rows on the IO dispatcher, so a collector gets the full
 * list again after each change.
 */
package com.vellalor.phoneclear.db

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.vellalor.phoneclear.base.util.GlobalUtil
import com.vellalor.phoneclear.data.WifiSpeedBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

/** Saved Wi-Fi speed results. */
object CacheManager {
    private const val TABLE = "wifi_speed"

    /** Opened for each use and closed after it, on the app's current context. */
    private fun <R> database(block: (SQLiteDatabase) -> R): R =
        object : SQLiteOpenHelper(GlobalUtil.context, "cache.db", null, 1) {
            // Runs only when cache.db does not exist yet, and creates its single table.
            override fun onCreate(db: SQLiteDatabase) {
                db.execSQL(
                    "CREATE TABLE $TABLE (id INTEGER PRIMARY KEY AUTOINCREMENT, ssid TEXT, speed_down INTEGER, " +
                        "speed_up INTEGER, packet_loss TEXT, delay TEXT, doudong TEXT, time INTEGER)"
                )
            }

            // There is nothing to do here while the schema version stays 1.
            override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
        }.use { block(it.writableDatabase) }

    /** Bumped by every insert and delete, so collectors query again. */
    private val version = MutableStateFlow(0)

    fun insertWifiSpeedBean(bean: WifiSpeedBean) {
        val values = ContentValues().apply {
            put("ssid", bean.ssid)
            put("speed_down", bean.speedDown)
            put("speed_up", bean.speedUp)
            put("packet_loss", bean.packetLoss)
            put("delay", bean.delay)
            put("doudong", bean.doudong)
            put("time", bean.time)
        }
        // insert returns the new row id, or -1 if it fails; the bean keeps it so that
        // deleteWifiSpeed can find its row later.
        bean.id = database { it.insert(TABLE, null, values) }
        // The StateFlow emits the new number, so queryWifiSpeedBean reads the table again. Changes
        // that come quickly may merge into one read, since a StateFlow keeps only its latest
        // value.
        version.update { it + 1 }
    }

    fun deleteWifiSpeed(bean: WifiSpeedBean) {
        // Deletes by id only; a bean that was never inserted has id 0, which matches no
        // AUTOINCREMENT row.
        database { it.delete(TABLE, "id = ?", arrayOf(bean.id.toString())) }
        version.update { it + 1 }
    }

    /** The whole saved list, newest first, again after every change. */
    fun queryWifiSpeedBean(): Flow<List<WifiSpeedBean>> =
        version.map { query() }.flowOn(Dispatchers.IO)

    private fun query(): List<WifiSpeedBean> = database { db ->
        val list = ArrayList<WifiSpeedBean>()
        // When two rows have the same time, the later insert comes first.
        db.query(TABLE, null, null, null, null, null, "time DESC, id DESC").use { c ->
            while (c.moveToNext()) {
                list.add(WifiSpeedBean().apply {
                    id = c.getLong(c.getColumnIndexOrThrow("id"))
                    // Null text columns become empty strings; time1 and time2 are not stored, so
                    // they stay empty.
                    ssid = c.getString(c.getColumnIndexOrThrow("ssid")) ?: ""
                    speedDown = c.getLong(c.getColumnIndexOrThrow("speed_down"))
                    speedUp = c.getLong(c.getColumnIndexOrThrow("speed_up"))
                    packetLoss = c.getString(c.getColumnIndexOrThrow("packet_loss")) ?: ""
                    delay = c.getString(c.getColumnIndexOrThrow("delay")) ?: ""
                    doudong = c.getString(c.getColumnIndexOrThrow("doudong")) ?: ""
                    time = c.getLong(c.getColumnIndexOrThrow("time"))
                })
            }
        }
        list
    }
}
