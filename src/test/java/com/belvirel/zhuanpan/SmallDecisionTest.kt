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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

import kotlinx.android.synthetic.main.activity_caiquan.*
import kotlinx.android.synthetic.main.activity_shaizi.tvResult

class SmallDecisionTest : AppTestCase() {

    private fun open(button: Int): MainActivity {
        val main = main()
        main.findViewById<QMUITabSegment>(R.id.tabs).selectTab(1)
        idle()
        main.findViewById<View>(button).performClick()
        return main
    }

    @Test
    fun diceRollsOneToSixOnAShakeAfterStart() {
        val dice = started<ShaiziActivity>(open(R.id.btnShaizi))
        shake(15f)
        assertEquals("", dice.tvResult.text.toString())
        dice.btnStart.performClick()
        shake(9.8f)
        assertEquals("", dice.tvResult.text.toString())
        shake(15f)
        assertTrue(dice.tvResult.text.toString().toInt() in 1..6)
    }

    private fun centre(game: CaiquanActivity): Int? {
        val bitmap = (game.iv.drawable as? BitmapDrawable)?.bitmap ?: return null
        return bitmap.getPixel(bitmap.width / 2, bitmap.height / 2)
    }

    @Test
    fun rockPaperScissorsVibratesUntilAShakeShowsAGesture() {
        val game = started<CaiquanActivity>(open(R.id.btnCaiquan))
        game.btnStart.performClick()
        assertFalse(game.btnStart.isEnabled)
        val vibrator = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Vibrator::class.java))
        waitFor { vibrator.isVibrating }
        assertEquals(300L, vibrator.milliseconds)
        waitFor { centre(game) == 0xFF8E24AA.toInt() }
        assertEquals(0xFF8E24AA.toInt(), centre(game))

        shake(15f)
        assertTrue(game.btnStart.isEnabled)
        val gestures = listOf(0xFF1565C0, 0xFFF9A825, 0xFF6D4C41).map { it.toInt() }
        waitFor { centre(game) in gestures }
        assertTrue(centre(game) in gestures)
    }
}
