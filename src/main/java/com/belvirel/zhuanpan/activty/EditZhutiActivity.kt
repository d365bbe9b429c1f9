/*
 * Creates or edits a theme: a title, a mode chosen from three radio buttons, and one option per
 * line of text. With the isEdit extra, initEdit loads the theme by id and fills the fields. save
 * validates the input, then either updates that theme and deletes its old options, or saves a new
 * theme whose sysId is the current time. Options are stored as separate rows linked to the theme
 * through ztSysId.
 */
package com.belvirel.zhuanpan.activty

import android.content.Context

import com.belvirel.zhuanpan.R
import com.belvirel.zhuanpan.ad.AdActivity
import com.belvirel.zhuanpan.entity.ZhutiContent
import com.belvirel.zhuanpan.entity.ZhutiEntity

import kotlinx.android.synthetic.main.activity_edit_zhuti.*
import org.jetbrains.anko.startActivity
import org.litepal.LitePal

/**
 * 编辑主题
 */
class EditZhutiActivity : AdActivity() {

    companion object {
        fun startEdit(context: Context, id: Long) {
            context.startActivity<EditZhutiActivity>("id" to id,"isEdit" to true)
        }
    }

    override fun getContentViewId(): Int = R.layout.activity_edit_zhuti

    /**
     * Mode index 0 to 2, matching the order of the three radio buttons; it stays 0 until a button
     * is checked.
     */
    private var type = 0

    override fun init() {
        topbar.addLeftBackImageButton().setOnClickListener {
            finish()
        }
        topbar.setTitle("新建主题")
        btnSave.setOnClickListener {
            save()
        }

        rg_main.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_main1 -> type = 0
                R.id.rb_main2 -> type = 1
                R.id.rb_main3 -> type = 2
            }
        }
        if (intent.getBooleanExtra("isEdit", false)) {
            initEdit(intent.getLongExtra("id", 0))
        }

        // 初始化并展示widget广告条
        showSecondPageAd_TwoBanner(bannerView, bannerView2)

    }

    /**
     * Non-null only in edit mode; save uses it to choose update over insert.
     */
    private var zhutiEntity: ZhutiEntity? = null

    private fun initEdit(id: Long) {
        zhutiEntity = LitePal.where("id=?", id.toString())
            .find(ZhutiEntity::class.java)[0]

        etZhuti.setText(zhutiEntity!!.title)
        // Checking the theme's mode sets type through the listener, so saving keeps the mode.
        rg_main.check(arrayOf(R.id.rb_main1, R.id.rb_main2, R.id.rb_main3)[zhutiEntity!!.type])

        val list =
            LitePal.where("ztSysId=?", zhutiEntity!!.sysId.toString())
                .find(ZhutiContent::class.java)

        // Each option is followed by a newline, so save splits the text back into the same lines.
        var contentStr = ""
        list.forEach {
            contentStr += "${it.content}\n"
        }

        etContent.setText(contentStr)
    }

    private fun save() {
        val zhutiStr = etZhuti.text.toString()
        val content = etContent.text.toString()

        val trimmedContent = content.trim()

        if (zhutiStr.isEmpty()) {
            showErrorTip(topbar, "请输入主题名称")
            return
        }

        if (trimmedContent.isEmpty()) {
            showErrorTip(topbar, "请输入主题内容选项")
            return
        }


        // Splitting the trimmed text keeps blank lines at the ends from counting toward the
        // minimum of two. For example, "a\n\n" trims to "a" and fails, while "a\n\nb" gives three
        // parts and passes, and its empty middle line is skipped when saving.
        val contentStrList = trimmedContent.split("\n")

        if (contentStrList.size < 2) {
            showErrorTip(topbar, "主题内容选项不能少于2个")
            return

        }

        // An edited theme keeps its own sysId so that the option rows saved below stay linked to
        // it.
        var sysId = System.currentTimeMillis()

        if (zhutiEntity != null) {
            sysId = zhutiEntity!!.sysId

            zhutiEntity!!.title = zhutiStr
            zhutiEntity!!.type = type
            zhutiEntity!!.update(zhutiEntity!!.id)

            // All old options are removed and every line is saved again below, rather than
            // matching options one by one.
            LitePal.deleteAll(
                ZhutiContent::class.java,
                "ztSysId=?",
                zhutiEntity!!.sysId.toString()
            )
        } else {
            val zhuti = ZhutiEntity()
            zhuti.title = zhutiStr
            zhuti.sysId = sysId
            zhuti.type = type
            zhuti.save()
        }


        contentStrList.forEach {
            // Only truly empty lines are skipped; a line holding just spaces is not empty and is
            // saved as an option.
            if (it.isEmpty()) {
                return@forEach
            }
            val model = ZhutiContent()
            model.content = it
            model.ztSysId = sysId
            model.save()
        }

        showSuccessTip(topbar, "保存成功")
        finish()
    }
}
