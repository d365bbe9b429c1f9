/*
 * Checks the two pickers for a theme. The wheel must stop on the option drawn under its pointer.
 * The shake screen must show an option, titled with its theme, only for a reading above the
 * threshold; 大冒险 is set to type 2 so that its row opens that screen.
 */
package com.belvirel.zhuanpan

import com.belvirel.zhuanpan.activty.YaoyiyaoActivity
import com.belvirel.zhuanpan.activty.ZhuanpanActivity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

import kotlinx.android.synthetic.main.activity_zhuanpan.*

class PickTest : AppTestCase() {

    private fun open(title: String): MainActivity {
        val main = main()
        rows(main).single { texts(it)[0] == title }.performClick()
        return main
    }

    @Test
    fun spinStopsOnTheOptionUnderThePointer() {
        val wheel = started<ZhuanpanActivity>(open("去哪里玩"))
        wheel.btnStart.performClick()
        idle(1000)
        // This tap lands mid-spin and is ignored, so the first spin's 3000 ms run is over within
        // the 1000 + 2100 ms idled.
        wheel.btnStart.performClick()
        idle(2100)

        val options = options(theme("去哪里玩"))
        // Maps the final angle back to a sector. For example, with 7 options (sweep 51.43) and
        // index 2 drawn, the spin ends at 2031.43, angle % 360 is 231.43, 360 - 231.43 = 128.57,
        // and 128.57 / 51.43 = 2.5, which gives option 2.
        val underPointer = options[((360 - wheel.wheel.angle % 360) % 360 / (360f / options.size)).toInt()]
        assertEquals(listOf("去哪里玩", underPointer), dialogTexts().take(2))
    }

    @Test
    fun shakeShowsAnOptionAndStillnessNothing() {
        val theme = theme("大冒险").apply { type = 2 }
        theme.update(theme.id)
        started<YaoyiyaoActivity>(open("大冒险"))
        shake(9.8f)
        assertNull(ShadowDialog.getLatestDialog())
        shake(15f)
        val shown = dialogTexts()
        assertEquals("大冒险", shown[0])
        assertTrue(shown[1] in options(theme))
    }
}
