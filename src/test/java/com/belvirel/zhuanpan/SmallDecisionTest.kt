/*
 * Checks the dice and rock-paper-scissors screens on the 小决定 tab. Shakes are sent through the
 * shadow accelerometer. For the game, the test also reads the shadow vibrator and the pixels of
 * the game's image.
 */
package com.belvirel.zhuanpan

import android.graphics.drawable.BitmapDrawable
import android.os.Vibrator
import android.view.View

import com.belvirel.zhuanpan.activty.CaiquanActivity
import com.belvirel.zhuanpan.activty.ShaiziActivity
import com.qmuiteam.qmui.widget.tab.QMUITabSegment

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

import kotlinx.android.synthetic.main.activity_caiquan.*
import kotlinx.android.synthetic.main.activity_shaizi.tvResult

class SmallDecisionTest : AppTestCase() {

    private fun open(button: Int): MainActivity {
        val main = main()
        // Tab 1 is the page that holds both game buttons.
        main.findViewById<QMUITabSegment>(R.id.tabs).selectTab(1)
        idle()
        main.findViewById<View>(button).performClick()
        return main
    }

    @Test
    fun diceRollsOneToSixOnAShakeAfterStart() {
        val dice = started<ShaiziActivity>(open(R.id.btnShaizi))
        // A shake before start must leave the result empty, because the dice screen ignores
        // readings until a throw is armed.
        shake(15f)
        assertEquals("", dice.tvResult.text.toString())
        dice.btnStart.performClick()
        // 9.8 is below the threshold of 10, so this reading must not roll either.
        shake(9.8f)
        assertEquals("", dice.tvResult.text.toString())
        shake(15f)
        assertTrue(dice.tvResult.text.toString().toInt() in 1..6)
    }

    /**
     * The colour of the shape shown: Robolectric draws a scaled image only into its bitmap's corner.
     */
    private fun colour(game: CaiquanActivity): Int? {
        val bitmap = (game.iv.drawable as? BitmapDrawable)?.bitmap ?: return null
        // Scans the pixels row by row: index i maps to (i % width, i / width), so width 4 and i =
        // 5 give (1, 1). The first pixel that is not zero is taken as the shape's colour.
        return (0 until bitmap.width * bitmap.height).asSequence()
            .map { bitmap.getPixel(it % bitmap.width, it / bitmap.width) }.firstOrNull { it != 0 }
    }

    @Test
    fun rockPaperScissorsVibratesUntilAShakeShowsAGesture() {
        val game = started<CaiquanActivity>(open(R.id.btnCaiquan))
        game.btnStart.performClick()
        assertFalse(game.btnStart.isEnabled)
        val vibrator = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Vibrator::class.java))
        // The vibration and the image change arrive asynchronously, so the test polls before it
        // asserts.
        waitFor { vibrator.isVibrating }
        assertEquals(300L, vibrator.milliseconds)
        waitFor { colour(game) == 0xFF8E24AA.toInt() }
        assertEquals(0xFF8E24AA.toInt(), colour(game))

        shake(15f)
        // A strong shake ends the round, and the start button must be enabled again.
        assertTrue(game.btnStart.isEnabled)
        val gestures = listOf(0xFF1565C0, 0xFFF9A825, 0xFF6D4C41).map { it.toInt() }
        waitFor { colour(game) in gestures }
        assertTrue(colour(game) in gestures)
    }

    @Test
    fun closingRockPaperScissorsMidRoundEndsItsLoop() {
        val screen = Robolectric.buildActivity(CaiquanActivity::class.java).setup()
        screen.get().btnStart.performClick()
        screen.destroy()
        // looping matches class names by prefix, so threads in the activity's nested and lambda
        // classes also count; after destroy there must be none.
        waitFor { !looping(CaiquanActivity::class.java) }
        assertFalse(looping(CaiquanActivity::class.java))
    }
}
