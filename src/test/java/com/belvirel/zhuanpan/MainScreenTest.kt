/*
 * Drives the main screen through Robolectric. Each tab must show its own page with a top-bar title
 * that matches the tab label. The personal-centre page must open the About and Feedback screens,
 * and each of them must finish from its own control.
 */
package com.belvirel.zhuanpan

import android.view.View

import com.belvirel.zhuanpan.activty.AboutActivity
import com.belvirel.zhuanpan.activty.FeedbackActivity
import com.belvirel.zhuanpan.fragment.HomeFragment
import com.belvirel.zhuanpan.fragment.SettingFragment
import com.belvirel.zhuanpan.fragment.Tab2Fragment
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.tab.QMUITabSegment

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

import kotlinx.android.synthetic.main.about_ui.*

class MainScreenTest : AppTestCase() {

    @Test
    fun eachTabShowsItsPage() {
        val main = main()
        val tabs = main.findViewById<QMUITabSegment>(R.id.tabs)
        val pages = listOf("选择主题" to HomeFragment::class, "小决定" to Tab2Fragment::class, "个人中心" to SettingFragment::class)
        // The tab labels must match the pages list in the same order.
        assertEquals(pages.map { it.first }, (0 until tabs.tabCount).map { tabs.getTab(it).text.toString() })
        pages.forEachIndexed { i, (title, page) ->
            tabs.selectTab(i)
            // idle lets the main-thread work queued by the tab switch run before the shown page is
            // checked.
            idle()
            // single requires exactly one resumed fragment, which holds because the pager adapter
            // resumes only the current page.
            val shown = main.supportFragmentManager.fragments.single { it.isResumed }
            assertEquals(page, shown::class)
            assertEquals(title, shown.requireView().findViewById<QMUITopBarLayout>(R.id.topbar).topBar.title)
        }
    }

    @Test
    fun personalCentreOpensAboutAndFeedback() {
        val main = main()
        // Index 2 is the third tab, 个人中心, whose page holds tvAbout and tvFeedback.
        main.findViewById<QMUITabSegment>(R.id.tabs).selectTab(2)
        idle()
        main.findViewById<View>(R.id.tvAbout).performClick()
        val about = started<AboutActivity>(main)
        assertEquals("关于我们", about.topBar.topBar.title)
        assertEquals("V2.2", about.tvVersion.text.toString())
        // The top bar's back button must finish the About screen.
        about.findViewById<View>(com.qmuiteam.qmui.R.id.qmui_topbar_item_left_back).performClick()
        assertTrue(about.isFinishing)

        main.findViewById<View>(R.id.tvFeedback).performClick()
        val feedback = started<FeedbackActivity>(main)
        feedback.findViewById<View>(R.id.submit).performClick()
        // Submitting with nothing typed must still show the thanks toast and then close the
        // screen.
        assertEquals("谢谢您的反馈", ShadowToast.getTextOfLatestToast())
        assertTrue(feedback.isFinishing)
    }
}
