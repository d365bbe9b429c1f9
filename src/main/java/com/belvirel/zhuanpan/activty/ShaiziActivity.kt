/*
 * A dice screen: the start button arms a throw, and the next accelerometer reading above 10 on any
 * axis disarms it and shows a number from 1 to 6. The button and the sensor callback share the
 * isShaiIng flag. init registers this activity as the accelerometer listener and onDestroy removes
 * it, so readings only arrive between those two calls.
 */
package com.belvirel.zhuanpan.activty

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

import com.belvirel.zhuanpan.R
import com.belvirel.zhuanpan.ad.AdActivity

import java.util.Random

import kotlinx.android.synthetic.main.activity_shaizi.*

/**
 * 骰子
 */
class ShaiziActivity : AdActivity(), SensorEventListener {

    // Set by the start button; a shake clears it and throws the die.
    var isShaiIng = false

    override fun getContentViewId(): Int = R.layout.activity_shaizi

    private lateinit var mSensorManager: SensorManager

    override fun init() {
        topbar.addLeftBackImageButton().setOnClickListener {
            finish()
        }
        topbar.setTitle("骰子决定")
        btnStart.setOnClickListener {
            // Taps while a throw is armed change nothing; only a shake clears the flag and
            // restores the button image.
            if (!isShaiIng) {
                isShaiIng = true
                btnStart.setBackgroundResource(R.mipmap.ic_stop_caiquan)
            }
        }

        mSensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        mSensorManager.registerListener(this, mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL)

        // 初始化并展示widget广告条
        showSecondPageAd_TwoBanner(bannerView, bannerView2)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the listener stops the sensor manager from calling back into this activity
        // after it is destroyed.
        mSensorManager.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent?) {
        val values = event!!.values
        // Readings are ignored until the button arms a throw, so shaking an idle screen leaves the
        // shown result as it was.
        if (event.sensor.type == Sensor.TYPE_ACCELEROMETER && isShaiIng) {
            if (Math.abs(values[0]) > 10 || Math.abs(values[1]) > 10 || Math.abs(values[2]) > 10) {
                // The flag is cleared before anything else, so further strong readings from the
                // same shake do not roll again.
                isShaiIng = false
                btnStart.setBackgroundResource(R.mipmap.ic_start_shaizi)
                // nextInt(6) gives 0 to 5, and adding 1 turns that into a face from 1 to 6; for
                // example, a draw of 0 shows "1".
                tvResult.text = (Random().nextInt(6) + 1).toString()
            }
        }
    }
}
