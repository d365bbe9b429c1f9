/*
 * Callback that hands its implementer a list of selected image paths as strings.
 */
package com.belvirel.zhuanpan.util

interface SelectImgCall {

    fun onSelect(imgPathList:List<String>)
}
