/*
 * One content row of a theme, stored by LitePal and linked through ztSysId.
 */
package com.belvirel.zhuanpan.entity

import org.litepal.crud.LitePalSupport

class ZhutiContent(
    var ztSysId: Long = 0,  //关联主题的sysId，本地数据库使用
    var content: String = "",
) : LitePalSupport() {
}
