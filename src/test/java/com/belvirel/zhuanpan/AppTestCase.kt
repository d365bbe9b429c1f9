package com.belvirel.zhuanpan

import android.app.Activity
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belvirel.zhuanpan.entity.ZhutiContent
import com.belvirel.zhuanpan.entity.ZhutiEntity

import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor

import java.time.Duration

/**
 * Each test starts on a device with an accelerometer, after App.onCreate has run and its first-run
 * seeding has stored the three themes.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestCase {
    val sensors: SensorManager = RuntimeEnvironment.getApplication().getSystemService(SensorManager::class.java)!!

    @Before
    fun startApp() {
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        waitFor { LitePal.order("id").find(ZhutiContent::class.java).size == 15 }
    }

    /**
     * Lets the main looper run, for up to 5 s, until done: for work that other threads hand to it.
     */
    fun waitFor(done: () -> Boolean) {
        var i = 0
        while (i++ < 500 && !done()) {
            Thread.sleep(10)
            idle(0)
        }
    }

    fun main(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    fun rows(main: MainActivity): List<View> {
        val list = main.findViewById<RecyclerView>(R.id.list)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Builds the activity that from started last, after checking its type.
     */
    inline fun <reified T : Activity> started(from: Activity): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(T::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    fun idle(millis: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    fun shake(z: Float) = shadowOf(sensors).sendSensorEventToListeners(
        SensorEventBuilder.newBuilder(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), floatArrayOf(0f, 0f, z)).build()
    )

    /**
     * The texts that view shows, without the zero-width space that QMUI's text views append.
     */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString().trim('\u200B'))
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun dialogTexts() = texts(ShadowDialog.getLatestDialog().window!!.decorView)

    /**
     * Whether some thread still runs code of the screen's class.
     */
    fun looping(screen: Class<*>) =
        Thread.getAllStackTraces().keys.any { thread -> thread.stackTrace.any { it.className.startsWith(screen.name) } }

    fun theme(title: String) = LitePal.where("title=?", title).find(ZhutiEntity::class.java)[0]

    fun options(theme: ZhutiEntity) =
        LitePal.where("ztSysId=?", theme.sysId.toString()).find(ZhutiContent::class.java).map { it.content }
}
