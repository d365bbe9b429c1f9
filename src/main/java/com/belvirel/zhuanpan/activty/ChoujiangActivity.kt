/*
 * Shows a stored theme's options flickering at random and stops on one when the button is pressed
 * again. The theme row is loaded by the id extra passed through start, and its options are the
 * rows whose ztSysId equals the theme's sysId. While isCjing is true, a background thread posts a
 * random option to tvContent every 30 ms. The second press clears the flag and shows the text
 * currently on screen in a result dialog.
 */
package com.belvirel.zhuanpan.activty

import android.content.Context

import com.belvirel.zhuanpan.R
import com.belvirel.zhuanpan.ad.AdActivity
import com.belvirel.zhuanpan.entity.ZhutiContent
import com.belvirel.zhuanpan.entity.ZhutiEntity
import com.belvirel.zhuanpan.view.ResultDialog

import java.util.Random

import kotlinx.android.synthetic.main.activity_choujiang.*
import org.jetbrains.anko.startActivity
import org.litepal.LitePal

/**
 * 随机抽奖
 */
class ChoujiangActivity : AdActivity() {

    companion object {
        fun start(context: Context, id: Long) {
            context.startActivity<ChoujiangActivity>("id" to id)
        }
    }

    override fun getContentViewId(): Int = R.layout.activity_choujiang

    private lateinit var zhutiEntity: ZhutiEntity


    var isCjing = false

    override fun init() {
        topbar.setTitle("抽奖模式")
        topbar.addLeftBackImageButton().setOnClickListener {
            finish()
        }

        // Takes the first row matching the id extra; if no row matches, indexing it throws.
        zhutiEntity = LitePal.where("id=?", intent.getLongExtra("id", 0).toString())
            .find(ZhutiEntity::class.java)[0]

        tvZhuti.text = zhutiEntity.title


        val list =
            LitePal.where("ztSysId=?", zhutiEntity.sysId.toString()).find(ZhutiContent::class.java)

        val strList = ArrayList<String>()
        list.forEach {
            strList.add(it.content.trim())
        }

        btnStart.setOnClickListener {
            if (isCjing) {
                isCjing = false
                btnStart.setBackgroundResource(R.mipmap.ic_start_cj)
                ResultDialog.showResult(activity, zhutiEntity.title, tvContent.text.toString())
            } else {
                isCjing = true
                btnStart.setBackgroundResource(R.mipmap.ic_stop_cj)

                Thread(Runnable {
                    while (isCjing) {
                        tvContent.post({
                            // The flag is rechecked inside the posted block, so a tick queued
                            // before the stop press cannot replace the text the dialog is showing.
                            if (isCjing) tvContent.text = list[Random().nextInt(list.size)].content
                        })

                        Thread.sleep(30)
                    }
                }).start()
            }
        }

        btnEdit.setOnClickListener{
            // Finishing here means this screen is not left behind showing options loaded before
            // the edit.
            EditZhutiActivity.startEdit(activity,zhutiEntity.id)
            finish()
        }

        // 初始化并展示widget广告条
        showSecondPageAd_TwoBanner(bannerView, bannerView2)

    }

    override fun onDestroy() {
        super.onDestroy()
        isCjing = false
    }


}
