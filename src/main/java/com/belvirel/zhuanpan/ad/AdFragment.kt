package com.belvirel.zhuanpan.ad

import com.belvirel.zhuanpan.base.BaseFragment

/**
 * Stand-in for the ad network's video ad, which is not rebuilt: no ad plays, so it closes at once
 * and fragmentAdClose opens what the user asked for.
 */
abstract class AdFragment : BaseFragment() {

    abstract fun fragmentAdClose()

    fun showVideoAd() {
        fragmentAdClose()
    }
}
