/*
 * Checks what App's startup leaves behind: the three seeded themes with their option counts, the
 * fact that running onCreate again adds nothing, and the channel id value.
 */
package com.belvirel.zhuanpan

import com.belvirel.zhuanpan.entity.ChannelIdConfig
import com.belvirel.zhuanpan.entity.ZhutiEntity

import org.junit.Assert.assertEquals
import org.junit.Test
import org.litepal.LitePal

class AppTest : AppTestCase() {

    /**
     * Pairs each theme's title with its number of options, in id order.
     */
    private fun seeded() = LitePal.order("id").find(ZhutiEntity::class.java).map { it.title to options(it).size }

    @Test
    fun firstStartSeedsThreeThemesOnce() {
        assertEquals(listOf("去哪里玩" to 7, "大冒险" to 4, "真心话" to 4), seeded())
        // Threads alive now are recorded so that any thread started by the second onCreate can be
        // joined, for up to 5 s each, before the recount. The totals are 7 + 4 + 4 = 15 options
        // both times.
        val before = Thread.getAllStackTraces().keys
        App.getContext().onCreate()
        (Thread.getAllStackTraces().keys - before).forEach { it.join(5000) }
        assertEquals(listOf("去哪里玩" to 7, "大冒险" to 4, "真心话" to 4), seeded())
    }

    @Test
    fun channelVivoIsNine() {
        assertEquals(9, ChannelIdConfig.getValue())
    }
}
