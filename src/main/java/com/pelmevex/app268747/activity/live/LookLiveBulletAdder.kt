/*
 * Merges a batch of bullet comments into the activity's cache of bullets keyed by play second,
 * skipping ids the barrage adapter already holds, and then starts the tick timer on the main
 * thread.
 */
package com.pelmevex.app268747.activity.live

import com.pelmevex.app268747.entity.live.LiveBarrageEntity
import com.pelmevex.app268747.entity.live.LiveBulletEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lib.common.app.util.live.TickTimer

internal suspend fun LookLiveActivity.addBullets(bullets: List<LiveBulletEntity>) {
    withContext(Dispatchers.IO) {
        bullets.forEachIndexed { index, it ->
            val has = barrageAdapter?.barrageIds()?.contains(it.id)
            if (has != true) {
                // 取用户第一个分组标签，只保留含 LV/lv 的
                val name = try {
                    val s = if (it.user?.tags?.groups != null && (it.user?.tags?.groups?.size ?: 0) > 0) it.user?.tags?.groups?.get(0)?.text ?: "" else ""
                    if (s.contains("LV") || s.contains("lv")) s else ""
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }
                val item = LiveBarrageEntity(
                    it.id,
                    barrageType,
                    it.room_id, name,
                    it.user?.username,
                    it.content, "", "", 0L
                )
                // Milliseconds are truncated to whole seconds, so a play_time of 12345 goes under
                // key 12, and a null play_time goes under key 0.
                val playTimeSecond = (it.play_time ?: 0L) / 1000
                if (cachedBullets.containsKey(playTimeSecond)) {
                    cachedBullets[playTimeSecond] = cachedBullets[playTimeSecond]!!.apply { add(item) }
                } else {
                    val cacheBullets = ArrayList<LiveBarrageEntity>()
                    cacheBullets.add(item)
                    cachedBullets[playTimeSecond] = cacheBullets
                }
            }
            // playTime comes from the last element even when that bullet was skipped as a
            // duplicate, and an empty list leaves it unchanged.
            if (index == bullets.size - 1) playTime = it.play_time ?: 0L
        }
        val playTimeList = ArrayList<Long>(cachedBullets.keys)
        // With fewer than two keys, penultimatePlayTime keeps its earlier value.
        if (playTimeList.size > 1) {
            penultimatePlayTime = playTimeList[playTimeList.size - 2]
        }
        withContext(Dispatchers.Main) { TickTimer.start(tickListener) }
    }
}
