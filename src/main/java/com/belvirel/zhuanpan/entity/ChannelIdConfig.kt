/*
 * Maps a channel name, read from the app's channel string resource, to a fixed integer id through
 * a private lookup table; getValue returns null when the resource text matches no key.
 */
package com.belvirel.zhuanpan.entity

import com.belvirel.zhuanpan.App
import com.belvirel.zhuanpan.R

object ChannelIdConfig {
    private val values =
        hashMapOf<String, Int>(
            Pair(
                "huawei",
                8
            ),
            Pair(
                "vivo",
                9
            ),
            Pair(
                "xiaomi",
                11
            ),
            Pair(
                "oppo",
                12
            ),
            Pair(
                "tecent",
                13
            ),
            Pair(
                "wandoujia",
                14
            ),
            Pair(
                "three",
                15
            ),
            Pair(
                "baidu",
                16
            ),
            Pair(
                "meizu",
                17
            ),
        )

    @JvmStatic
    fun getValue(): Int? {
        // The lookup is exact and case-sensitive, so a channel string such as "Huawei" gives null.
        return values[App.getContext().getString(R.string.channel)]
    }
}
