package com.belvirel.zhuanpan.view

import android.app.Activity

import com.qmuiteam.qmui.widget.dialog.QMUIDialog

/**
 * Shows the option that was picked, titled with its theme.
 */
object ResultDialog {

    fun showResult(activity: Activity, title: String, content: String): QMUIDialog =
        QMUIDialog.MessageDialogBuilder(activity)
            .setTitle(title)
            .setMessage(content)
            .addAction("确定") { dialog, _ -> dialog.dismiss() }
            .show()
}
