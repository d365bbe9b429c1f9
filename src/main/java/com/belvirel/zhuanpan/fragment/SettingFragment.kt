/*
 * The personal-centre page. Once its view exists, initKotlinWidget sets the top bar's title and
 * wires two rows, each of which starts its own screen.
 */
package com.belvirel.zhuanpan.fragment

import android.view.View

import com.belvirel.zhuanpan.R
import com.belvirel.zhuanpan.activty.AboutActivity
import com.belvirel.zhuanpan.activty.FeedbackActivity
import com.belvirel.zhuanpan.base.BaseFragment
import com.qmuiteam.qmui.widget.QMUITopBarLayout

import org.jetbrains.anko.startActivity

/**
 * 个人中心: opens About and Feedback.
 */
class SettingFragment : BaseFragment() {

    override fun initKotlinWidget() {
        super.initKotlinWidget()
        // requireView works here because the base class calls this method from onViewCreated,
        // after the view has been created.
        requireView().findViewById<QMUITopBarLayout>(R.id.topbar).setTitle("个人中心")
        requireView().findViewById<View>(R.id.tvAbout).setOnClickListener {
            requireActivity().startActivity<AboutActivity>()
        }
        requireView().findViewById<View>(R.id.tvFeedback).setOnClickListener {
            requireActivity().startActivity<FeedbackActivity>()
        }
    }

    override val layoutId: Int
        get() = R.layout.fragment_setting
}
