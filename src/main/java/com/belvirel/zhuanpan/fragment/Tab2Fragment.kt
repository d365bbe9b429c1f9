/*
 * Each of the two buttons stores the tapped view in clickView and shows a video ad. When the ad
 * closes, fragmentAdClose compares clickView with the two buttons and opens ShaiziActivity or
 * CaiquanActivity.
 */
package com.belvirel.zhuanpan.fragment

import android.view.View

import com.belvirel.zhuanpan.R
import com.belvirel.zhuanpan.activty.CaiquanActivity
import com.belvirel.zhuanpan.activty.ShaiziActivity
import com.belvirel.zhuanpan.ad.AdFragment
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.QMUITopBarLayout

import org.jetbrains.anko.startActivity

class Tab2Fragment : AdFragment() {
    private var clickView: View? = null
    override fun fragmentAdClose() {
        // This is a reference comparison with the buttons looked up again, so a null or other view
        // opens nothing.
        if (clickView == requireView().findViewById<QMUIAlphaImageButton>(R.id.btnShaizi)) {
            requireActivity().startActivity<ShaiziActivity>()
        } else if (clickView == requireView().findViewById<QMUIAlphaImageButton>(R.id.btnCaiquan)) {
            requireActivity().startActivity<CaiquanActivity>()
        }
    }

    override fun initKotlinWidget() {
        super.initKotlinWidget()
        requireView().findViewById<QMUITopBarLayout>(R.id.topbar).setTitle("小决定")
        requireView().findViewById<QMUIAlphaImageButton>(R.id.btnShaizi)
            .setOnClickListener {
                // Must be set before showVideoAd, since fragmentAdClose reads it afterward.
                clickView = it
                showVideoAd()
            }
        requireView().findViewById<QMUIAlphaImageButton>(R.id.btnCaiquan)
            .setOnClickListener {
                clickView = it
                showVideoAd()
            }
    }

    override val layoutId: Int
        get() = R.layout.fragment_tab2
}
