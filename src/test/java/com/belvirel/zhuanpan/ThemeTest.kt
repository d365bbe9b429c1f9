/*
 * Checks the theme list and the screens around it against the stored themes. It covers list order
 * and reload, which screen a tap opens, saving and validating a new theme, and editing a theme in
 * place. It also covers the lottery screen's draw, its hand-off to the editor, and its shutdown.
 */
package com.belvirel.zhuanpan

import android.content.Intent
import android.view.View

import com.belvirel.zhuanpan.activty.ChoujiangActivity
import com.belvirel.zhuanpan.activty.EditZhutiActivity
import com.belvirel.zhuanpan.activty.YaoyiyaoActivity
import com.belvirel.zhuanpan.activty.ZhuanpanActivity
import com.belvirel.zhuanpan.entity.ZhutiContent
import com.belvirel.zhuanpan.entity.ZhutiEntity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

import kotlinx.android.synthetic.main.activity_choujiang.*
import kotlinx.android.synthetic.main.activity_edit_zhuti.*

class ThemeTest : AppTestCase() {

    private fun themeCount() = LitePal.order("id").find(ZhutiEntity::class.java).size

    @Test
    fun listShowsThemesNewestFirstAndReloadsOnResume() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The themes are seeded in id order 去哪里玩, 大冒险, 真心话, and the rows come out reversed, so the
        // newest theme is on top.
        assertEquals(listOf("真心话", "大冒险", "去哪里玩"), rows(controller.get()).map { texts(it)[0] })
        rows(controller.get()).forEach {
            // Each row's second text must equal its stored options joined with "、", which is how
            // the adapter binds them.
            assertEquals(options(theme(texts(it)[0])).joinToString("、"), texts(it)[1])
        }
        ZhutiEntity(title = "午饭", sysId = 1).save()
        ZhutiContent(1, "面").save()
        // A pause and resume must reload from the database, so the new theme appears without the
        // screen being rebuilt.
        controller.pause().resume()
        idle()
        // The new theme must head the list, with 面 as its only option.
        assertEquals(listOf("午饭", "面"), texts(rows(controller.get())[0]).take(2))
    }

    @Test
    fun tappingAThemeOpensTheScreenOfItsType() {
        ZhutiEntity(title = "抽", sysId = 1, type = 1).save()
        ZhutiEntity(title = "摇", sysId = 2, type = 2).save()
        val main = main()
        // Rows come newest first: 摇 (type 2), then 抽 (type 1), then 真心话, so the expected screens
        // are listed in that order.
        val screens = listOf(YaoyiyaoActivity::class.java, ChoujiangActivity::class.java, ZhuanpanActivity::class.java)
        rows(main).take(3).forEachIndexed { i, row ->
            row.performClick()
            val intent = shadowOf(main).nextStartedActivity
            assertEquals(screens[i].name, intent.component!!.className)
            // The tapped theme's row id must travel in the "id" extra that the screens read back.
            assertEquals(theme(texts(row)[0]).id, intent.getLongExtra("id", 0))
        }
    }

    @Test
    fun newThemeIsSavedAndBadInputIsRefused() {
        val main = main()
        main.findViewById<View>(R.id.btnAdd).performClick()
        val edit = started<EditZhutiActivity>(main)
        fun save(name: String, content: String): List<String> {
            edit.etZhuti.setText(name)
            edit.etContent.setText(content)
            edit.btnSave.performClick()
            return dialogTexts()
        }
        // Each refusal shows its reason in a dialog: first an empty name, then options that are
        // only whitespace, then a single option.
        assertTrue(save("", "面\n饭").contains("请输入主题名称"))
        assertTrue(save("午饭", " \n ").contains("请输入主题内容选项"))
        assertTrue(save("午饭", "面").contains("主题内容选项不能少于2个"))
        // After the refusals nothing is saved and the editor stays open.
        assertEquals(3, themeCount())
        assertFalse(edit.isFinishing)

        // rb_main2 stores type 1, as checked below.
        edit.rb_main2.performClick()
        save("午饭", "面\n饭")
        assertTrue(edit.isFinishing)
        assertEquals(1, theme("午饭").type)
        // Options are split one per line and kept in order.
        assertEquals(listOf("面", "饭"), options(theme("午饭")))
    }

    @Test
    fun editFillsTheThemeAndReplacesItsOptions() {
        val main = main()
        val before = theme("真心话")
        // Row 0 is 真心话, the newest seeded theme.
        rows(main)[0].findViewById<View>(R.id.btnEdit).performClick()
        val edit = started<EditZhutiActivity>(main)
        assertEquals("真心话", edit.etZhuti.text.toString())
        // The editor lists the options one per line; trim drops surrounding whitespace before the
        // split.
        assertEquals(options(before), edit.etContent.text.trim().split("\n"))
        edit.etContent.setText("甲\n乙")
        // rb_main3 stores type 2.
        edit.rb_main3.performClick()
        edit.btnSave.performClick()

        val after = theme("真心话")
        // Editing keeps the theme's row id and sysId, so the replaced options stay linked to the
        // same theme and no theme is added.
        assertEquals(before.id to before.sysId, after.id to after.sysId)
        assertEquals(2, after.type)
        assertEquals(listOf("甲", "乙"), options(after))
        assertEquals(3, themeCount())
    }

    @Test
    fun lotteryStopsOnAnOptionAndEditsItsTheme() {
        // Type 1 makes the row open the lottery screen.
        val theme = theme("大冒险").apply { type = 1 }
        theme.update(theme.id)
        val main = main()
        // Row 1 is 大冒险, which sits between 真心话 and 去哪里玩.
        rows(main)[1].performClick()
        val lottery = started<ChoujiangActivity>(main)
        assertEquals("大冒险", lottery.tvZhuti.text.toString())
        lottery.btnStart.performClick()
        // Polls until the draw has shown an option; the second tap then stops the draw.
        waitFor { lottery.tvContent.text.isNotEmpty() }
        lottery.btnStart.performClick()
        val shown = dialogTexts()
        assertTrue(shown.contains("大冒险"))
        assertTrue(shown.any { it in options(theme) })

        lottery.btnEdit.performClick()
        val edit = started<EditZhutiActivity>(lottery)
        // Opening the editor from the lottery must also close the lottery screen.
        assertTrue(lottery.isFinishing)
        assertEquals("大冒险", edit.etZhuti.text.toString())
        // The editor preselects the radio button that matches type 1.
        assertTrue(edit.rb_main2.isChecked)
    }

    @Test
    fun closingTheLotteryMidDrawEndsItsLoop() {
        // Builds the lottery screen directly with the id extra, without going through the list.
        val intent = Intent().putExtra("id", theme("大冒险").id)
        val screen = Robolectric.buildActivity(ChoujiangActivity::class.java, intent).setup()
        screen.get().btnStart.performClick()
        // Destroying the screen mid-draw must stop every thread running its code within the 5 s
        // wait.
        screen.destroy()
        waitFor { !looping(ChoujiangActivity::class.java) }
        assertFalse(looping(ChoujiangActivity::class.java))
    }
}
