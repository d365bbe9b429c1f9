/*
 * A shake-to-pick screen for one theme. start passes the theme's row id. init loads that theme and
 * the options stored under its sysId, then registers the accelerometer listener, which onDestroy
 * removes. Each strong reading shows one option, picked at random, in a result dialog. The
 * returned dialog is kept so that further shakes are ignored while it is open.
 */
package com.belvirel.zhuanpan.activty

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

import com.belvirel.zhuanpan.R
import com.belvirel.zhuanpan.ad.AdActivity
import com.belvirel.zhuanpan.entity.ZhutiContent
import com.belvirel.zhuanpan.entity.ZhutiEntity
import com.belvirel.zhuanpan.view.ResultDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialog

import java.util.Random

import kotlinx.android.synthetic.main.activity_yaoyiyao.*
import org.jetbrains.anko.startActivity
import org.litepal.LitePal

/**
 * 摇一摇
 */
class YaoyiyaoActivity : AdActivity(), SensorEventListener {

    companion object {
        /**
         * The id goes into the "id" extra that init reads back.
         */
        fun start(context: Context, id: Long) {
            context.startActivity<YaoyiyaoActivity>("id" to id)
        }
    }

    override fun getContentViewId(): Int = R.layout.activity_yaoyiyao

    private lateinit var zhutiEntity: ZhutiEntity

    private lateinit var list: List<ZhutiContent>

    private lateinit var mSensorManager: SensorManager

    /**
     * The result on screen; a shake while it shows picks nothing new.
     */
    private var resultDialog: QMUIDialog? = null

    override fun init() {
        topbar.setTitle("摇一摇模式")
        topbar.addLeftBackImageButton().setOnClickListener {
            finish()
        }

        // Takes the first row with that id; if the extra is missing, getLongExtra returns 0 and
        // that is the id looked up.
        zhutiEntity = LitePal.where("id=?", intent.getLongExtra("id", 0).toString())
            .find(ZhutiEntity::class.java)[0]

        tvZhuti.text = zhutiEntity.title

        // Options belong to a theme through ztSysId matching the theme's sysId, not its row id.
        list = LitePal.where("ztSysId=?", zhutiEntity.sysId.toString()).find(ZhutiContent::class.java)

        mSensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        mSensorManager.registerListener(this, mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL)

        // 初始化并展示widget广告条
        showSecondPageAd_TwoBanner(bannerView, bannerView2)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    override fun onDestroy() {
        super.onDestroy()
        mSensorManager.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent?) {
        val values = event!!.values
        // The != true test lets a pick through when no dialog exists yet (null) and after one is
        // dismissed; only an open dialog blocks a new pick.
        if (event.sensor.type == Sensor.TYPE_ACCELEROMETER && resultDialog?.isShowing != true) {
            // Gravity alone stays under 10; only a shake crosses it on some axis.
            if (Math.abs(values[0]) > 10 || Math.abs(values[1]) > 10 || Math.abs(values[2]) > 10) {
                // nextInt(list.size) yields an index from 0 to size - 1, so with 4 options any of
                // indices 0 to 3 can be picked. The new dialog replaces the stored one.
                resultDialog = ResultDialog.showResult(activity, zhutiEntity.title, list[Random().nextInt(list.size)].content)
            }
        }
    }
}
