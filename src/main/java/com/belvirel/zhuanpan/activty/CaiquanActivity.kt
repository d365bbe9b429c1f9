/*
 * Runs a shake-to-pick game. Pressing start disables the button, shows an animated image and
 * starts a background thread that posts a 300 ms vibration to the UI every 600 ms while isCaiIng
 * is true. The accelerometer listener registered in init ends the round on a strong shake. It then
 * re-enables the button and shows one of three images picked at random. onDestroy unregisters the
 * listener and clears the flag so the thread's loop exits.
 */
package com.belvirel.zhuanpan.activty

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Vibrator

import com.bumptech.glide.Glide
import com.belvirel.zhuanpan.R
import com.belvirel.zhuanpan.ad.AdActivity

import java.util.Random

import kotlinx.android.synthetic.main.activity_caiquan.*

/**
 * 猜拳
 */
class CaiquanActivity : AdActivity() ,SensorEventListener{

    // Shared by the vibration thread and the sensor callback; the thread keeps looping until a
    // shake or onDestroy clears it.
    var isCaiIng = false

    override fun getContentViewId(): Int = R.layout.activity_caiquan

    override fun init() {
        topbar.addLeftBackImageButton().setOnClickListener {
            finish()
        }
        topbar.setTitle("猜拳决定")
        btnStart.setOnClickListener {
            // Presses are ignored while a round runs, and the button is also disabled; only a
            // shake re-enables it.
            if(!isCaiIng){
                isCaiIng = true
                btnStart.isEnabled = false
                btnStart.setBackgroundResource(R.mipmap.ic_stop_caiquan)
                Glide.with(activity)
                    .load(R.drawable.caiquan)
                    .into(iv)

                // The thread checks the flag once per 600 ms, so one more vibration may be posted
                // after a shake clears it.
                Thread(Runnable {
                    while (isCaiIng){
                        btnStart.post({vibrate()})
                        Thread.sleep(600)
                    }
                }).start()
            }
        }


        //获取传感器管理器的实例
        mSensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        //添加加速度传感器的监听
        mSensorManager.registerListener(this, mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);

        // 初始化并展示widget广告条
        showSecondPageAd_TwoBanner(bannerView, bannerView2)


    }

    private lateinit var mSensorManager : SensorManager

    fun vibrate() {
        val vibrator =
            getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(300)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    override fun onDestroy() {
        super.onDestroy()
        mSensorManager.unregisterListener(this)
        isCaiIng = false
    }

    override fun onSensorChanged(event: SensorEvent?) {
        val values: FloatArray = event!!.values
        if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
            if (isCaiIng) {
                // Any single axis above 10 m/s² counts as a shake. Gravity alone gives about 9.8,
                // so a phone held still, e.g. values (0.2, 9.8, 0.3), passes none of the three
                // tests.
                if (Math.abs(values[0]) > 10 || Math.abs(values[1]) > 10 || Math.abs(values[2]) > 10) {
                    isCaiIng = false

                    btnStart.isEnabled = true
                    btnStart.setBackgroundResource(R.mipmap.ic_start_shaizi)

                    // nextInt(3) yields 0, 1 or 2, so each of the three images is equally likely.
                    var data = arrayOf(R.mipmap.jiandao,R.mipmap.bu,R.mipmap.quantou)
                    Glide.with(activity)
                        .load(data[Random().nextInt(data.size)])
                        .into(iv)


                    //摇一摇后进行的操作
                }

            }
        }
    }
}
