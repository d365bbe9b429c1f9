/*
 * A spinning-wheel screen for one theme. init loads the theme named by the "id" extra and fills
 * the wheel view with its options. The start button spins the wheel and shows the option it stops
 * on in a result dialog titled with the theme.
 */
package com.belvirel.zhuanpan.activty

import android.content.Context

import com.belvirel.zhuanpan.R
import com.belvirel.zhuanpan.ad.AdActivity
import com.belvirel.zhuanpan.entity.ZhutiContent
import com.belvirel.zhuanpan.entity.ZhutiEntity
import com.belvirel.zhuanpan.view.ResultDialog

import kotlinx.android.synthetic.main.activity_zhuanpan.*
import org.jetbrains.anko.startActivity
import org.litepal.LitePal

/**
 * 转盘
 */
class ZhuanpanActivity : AdActivity() {

    companion object {
        fun start(context: Context, id: Long) {
            context.startActivity<ZhuanpanActivity>("id" to id)
        }
    }

    override fun getContentViewId(): Int = R.layout.activity_zhuanpan

    override fun init() {
        topbar.setTitle("转盘模式")
        topbar.addLeftBackImageButton().setOnClickListener {
            finish()
        }

        val zhutiEntity = LitePal.where("id=?", intent.getLongExtra("id", 0).toString())
            .find(ZhutiEntity::class.java)[0]

        tvZhuti.text = zhutiEntity.title

        // Each option is trimmed before it becomes a wheel label, so surrounding spaces or line
        // breaks do not shift its text.
        wheel.items = LitePal.where("ztSysId=?", zhutiEntity.sysId.toString())
            .find(ZhutiContent::class.java).map { it.content.trim() }

        btnStart.setOnClickListener {
            // The dialog opens from the wheel's end-of-animation callback, so it appears only once
            // the spin stops; the wheel itself ignores taps during a spin.
            wheel.spin { ResultDialog.showResult(activity, zhutiEntity.title, it) }
        }

        // 初始化并展示widget广告条
        showSecondPageAd_TwoBanner(bannerView, bannerView2)
    }
}
