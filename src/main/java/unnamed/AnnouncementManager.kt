/*
 * Decides, from a cached game config, whether to show the announcement, and tracks which sub-items
 * the user has read. setGameConfigInfo stores the config that every query reads. Only the first
 * announcement entry and its sub-items are ever consulted. Show flags and read ids are stored
 * through PMMKV, and shouldShowAnnouncement writes flags as it answers, so a show limited to once,
 * or to once a day, is used up by that call. markAnnouncementRead records an id and posts a
 * red-dot event over RxBus once nothing unread remains.
 */
package unnamed

import com.blankj.utilcode.util.TimeUtils
import com.zennorio.xianjian.mi.bean.GameConfigInfo
import com.zennorio.xianjian.mi.bean.SubAnnouncementItem
import com.zennorio.xianjian.mi.bean.event.RedDotEvent
import com.welbenia.common.mmkv.PMMKV
import com.hwangjr.rxbus.RxBus
import java.util.Date
import kotlin.collections.firstOrNull

public object AnnouncementManager {
    // Callers reach the object under these names too.
    @JvmStatic
    @get:JvmName("instanceValue")
    val instance: AnnouncementManager
        get() = this

    @JvmStatic
    fun getInstance(): AnnouncementManager = this


    private var gameConfigInfo: GameConfigInfo? = null

    /**
     * Built once, when the object is initialized, from that day's date formatted as yyyy-MM-dd; it
     * stays the same for the rest of the process.
     */
    private val dailyReadKey: String = "date_announce_show_${TimeUtils.date2String(Date(), "yyyy-MM-dd")}"

    /**
     * Set to true after the first show for a sub-item of type 2, and never cleared here.
     */
    private val announceReadKey: String = "announce_show"

    public fun getGameConfigInfo(): GameConfigInfo? = gameConfigInfo

    public fun hasAnnouncementSubItems(): Boolean {
        // False when the config, the announcement list, its first entry or its sub-list is missing
        // or empty.
        return gameConfigInfo?.announcement?.firstOrNull()
            ?.subAnnouncement?.isNotEmpty() ?: false
    }

    public fun shouldShowAnnouncement(): Boolean {
        val info = gameConfigInfo ?: return false
        val announcement = info.announcement ?: return false
        if (announcement.isEmpty()) return false
        val firstAnn = announcement[0]
        val subList = firstAnn.subAnnouncement ?: return false
        if (subList.isEmpty()) return false

        // Items of type -1 are skipped, and the first item of any other type decides: 0 always
        // shows, 2 shows once ever, 1 shows once per daily key, and any other value hides.
        // Example: types [-1, 1] with the daily key unset store true and return true, and a second
        // call then returns false.
        for (sub in firstAnn.subAnnouncement) {
            when (sub.subActivateType) {
                -1 -> {}
                0 -> return true
                2 -> {
                    // When mmkv is null the read falls back to false, so this shows every time and
                    // stores nothing.
                    val firstShow = !(PMMKV.instance.mmkv?.decodeBool(announceReadKey, false) ?: false)
                    if (firstShow) PMMKV.instance.mmkv?.encode(announceReadKey, true)
                    return firstShow
                }
                1 -> {
                    val dateShow = PMMKV.instance.mmkv?.decodeBool(dailyReadKey, false) ?: false
                    if (!dateShow) PMMKV.instance.mmkv?.encode(dailyReadKey, true)
                    return !dateShow
                }
                else -> return false
            }
        }

        // Reached only when every sub-item has type -1; the entry's own activateType then decides
        // with the same 0 and 1 rules.
        when (firstAnn.activateType) {
            0 -> return true
            1 -> {
                val dateShow = PMMKV.instance.mmkv?.decodeBool(dailyReadKey, false) ?: false
                if (!dateShow) PMMKV.instance.mmkv?.encode(dailyReadKey, true)
                return !dateShow
            }
            else -> return false
        }
    }

    fun isItemRead(item: SubAnnouncementItem): Boolean {
        // An item with notifyTag 0 never counts as unread.
        if (item.notifyTag == 0) return true
        val readIds = PMMKV.instance.mmkv?.decodeStringSet("read_announcement_id_array") ?: emptySet()
        return readIds.contains(item.id.toString())
    }

    public fun hasUnreadAnnouncement(): Boolean {
        // With no config, isAllRead finds nothing unread, so this returns false.
        val readIds = PMMKV.instance.mmkv?.decodeStringSet("read_announcement_id_array") ?: emptySet()
        return !isAllRead(readIds)
    }

    private fun isAllRead(readIds: Set<String>): Boolean {
        val notReadList = mutableListOf<SubAnnouncementItem>()
        gameConfigInfo?.announcement?.getOrNull(0)?.subAnnouncement?.forEach { sa ->
            if (sa.notifyTag != 0 && !readIds.contains(sa.id.toString())) {
                notReadList.add(sa)
            }
        }
        return notReadList.isEmpty()
    }

    fun markAnnouncementRead(item: SubAnnouncementItem) {
        // Copied into a mutable set so the id can be added whatever set type the decode returns; a
        // duplicate id leaves the set unchanged.
        val readIdArray = (PMMKV.instance.mmkv?.decodeStringSet("read_announcement_id_array")
            ?: mutableSetOf()).toMutableSet()
        readIdArray.add(item.id.toString())
        PMMKV.instance.mmkv?.encode("read_announcement_id_array", readIdArray)
        // Checked against the new set, so the event is posted every time this check passes,
        // including repeat marks after everything is already read.
        if (isAllRead(readIdArray)) {
            val ev = RedDotEvent(true)
            RxBus.get().post("announcement_red_dot", ev)
        }
    }

    fun setGameConfigInfo(info: GameConfigInfo?) {
        gameConfigInfo = info
    }
}
