/*
 * Shows the stored themes in a one-column list and sends each tap through a video ad. A tap
 * records the chosen theme in clickEntity, or null for the add button, then shows the ad. When the
 * ad closes, fragmentAdClose reads clickEntity to open the matching screen. The list is reloaded
 * from LitePal on every onResume, so changes made on other screens show up on return.
 */
package com.belvirel.zhuanpan.fragment

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belvirel.zhuanpan.R
import com.belvirel.zhuanpan.activty.ChoujiangActivity
import com.belvirel.zhuanpan.activty.EditZhutiActivity
import com.belvirel.zhuanpan.activty.YaoyiyaoActivity
import com.belvirel.zhuanpan.activty.ZhuanpanActivity
import com.belvirel.zhuanpan.ad.AdFragment
import com.belvirel.zhuanpan.adapter.ZhutiAdapter
import com.belvirel.zhuanpan.decoration.GridSpaceItemDecoration
import com.belvirel.zhuanpan.entity.ZhutiContent
import com.belvirel.zhuanpan.entity.ZhutiEntity
import com.belvirel.zhuanpan.util.ZhutiClick
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.QMUITopBarLayout

import org.jetbrains.anko.startActivity
import org.litepal.LitePal

class HomeFragment : AdFragment() {
    private lateinit var adapter: ZhutiAdapter
    private var clickEntity: ZhutiEntity? = null
    /**
     * Runs after the ad closes: types 0, 1 and 2 open ZhuanpanActivity, ChoujiangActivity or
     * YaoyiyaoActivity with the local id, any other type opens nothing, and null opens the editor
     * for a new theme.
     */
    override fun fragmentAdClose() {
        if (clickEntity != null) {
            when (clickEntity!!.type) {
                0 -> ZhuanpanActivity.start(requireContext(), clickEntity!!.id)
                1 -> ChoujiangActivity.start(requireContext(), clickEntity!!.id)
                2 -> YaoyiyaoActivity.start(requireContext(), clickEntity!!.id)
            }
        } else {
            requireActivity().startActivity<EditZhutiActivity>()
        }
    }

    override fun initKotlinWidget() {
        super.initKotlinWidget()

        requireView().findViewById<QMUITopBarLayout>(R.id.topbar).setTitle("选择主题")
        requireView().findViewById<QMUIAlphaImageButton>(R.id.btnAdd).setOnClickListener {
            onAddClick(it)
        }
        adapter = ZhutiAdapter(
            object : ZhutiClick {
                override fun clickContent(entity: ZhutiEntity) {
                    // The theme must be stored before the ad is shown, because fragmentAdClose
                    // decides where to go from it; editing below opens at once, with no ad.
                    clickEntity = entity
                    showVideoAd()
                }
                override fun clickEdit(entity: ZhutiEntity) {
                    EditZhutiActivity.startEdit(requireContext(), entity.id)
                }
            }
        )
        requireView().findViewById<RecyclerView>(R.id.list).layoutManager =
            GridLayoutManager(
                requireActivity(),
                1
            )
        requireView().findViewById<RecyclerView>(R.id.list).addItemDecoration(
            GridSpaceItemDecoration(
                1,
                QMUIDisplayHelper.dp2px(activity, 12),
                QMUIDisplayHelper.dp2px(activity, 12)
            )
        )
        requireView().findViewById<RecyclerView>(R.id.list).adapter = adapter

    }

    private fun onAddClick(v: View) {
        // Clearing clickEntity makes fragmentAdClose open the editor instead of a theme screen.
        clickEntity = null
        showVideoAd()
    }

    override val layoutId: Int
        get() = R.layout.fragment_home_ui


    override fun onResume() {
        super.onResume()

        loadData()

    }

    private fun loadData() {
        // Newest first by local id; each theme then gets its contents with one more query, so 5
        // themes cost 6 queries.
        val zhutiEntityList = LitePal.order("id desc").find(ZhutiEntity::class.java)
        for (entity in zhutiEntityList) {
            val conList = LitePal.where("ztSysId=?", entity.sysId.toString())
                .find(ZhutiContent::class.java)
            entity.contentList = conList
        }

        // Replaces the adapter's whole list with the fresh result.
        adapter.setNewInstance(zhutiEntityList)
    }

}
