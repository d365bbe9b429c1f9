/*
 * A theme stored by LitePal; its content rows are those whose ztSysId equals this sysId.
 */
package com.belvirel.zhuanpan.entity

import org.litepal.crud.LitePalSupport

class ZhutiEntity(
    var id: Long = 0,    //本地数据库使用
    var title: String = "",
    var sysId: Long = 0,
    var type: Int = 0,//type 0:转盘 1:抽奖 2:摇一摇
    var contentList: MutableList<ZhutiContent> = mutableListOf()
) : LitePalSupport() {
}
