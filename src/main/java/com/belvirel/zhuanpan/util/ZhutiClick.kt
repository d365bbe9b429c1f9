/*
 * Listener with two callbacks, each receiving the clicked ZhutiEntity for editing or viewing.
 */
package com.belvirel.zhuanpan.util

import com.belvirel.zhuanpan.entity.ZhutiEntity

interface ZhutiClick {

    /**
     * 编辑（点击）
     */
    fun clickEdit(entity: ZhutiEntity)

    /**
     * 详情
     */
    fun clickContent(entity: ZhutiEntity)

}
