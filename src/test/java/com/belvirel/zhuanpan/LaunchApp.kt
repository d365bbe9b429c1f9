package com.belvirel.zhuanpan

import android.app.Activity

import androidx.recyclerview.widget.RecyclerView

import com.qmuiteam.qmui.widget.tab.QMUITabSegment

import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/**
 * Starts the app on Robolectric, the Android host here: `mvn -B test -Dtest=LaunchApp`. App.onCreate
 * runs first, as on a device; then the launcher activity that the manifest names starts, and what
 * its main screen shows is printed.
 */
class LaunchApp : AppTestCase() {

    @Test
    fun launch() {
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val screen = Class.forName(launcher.component!!.className).asSubclass(Activity::class.java)
        val main = Robolectric.buildActivity(screen, launcher).setup().pause().resume().get()
        idle()
        val tabs = main.findViewById<QMUITabSegment>(R.id.tabs)
        (0 until tabs.tabCount).forEach { println("tab: " + tabs.getTab(it).text) }
        val list = main.findViewById<RecyclerView>(R.id.list)
        (0 until list.childCount).forEach { println("theme: " + texts(list.getChildAt(it)).take(2).joinToString(" | ")) }
    }
}
