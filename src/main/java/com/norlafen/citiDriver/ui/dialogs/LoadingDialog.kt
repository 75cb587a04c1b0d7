/*
 * A dialog that shows the dialog_loading layout on a transparent background and cannot be
 * cancelled by the user; it is shown with showLoading and closed with hideLoading.
 */
package com.norlafen.citiDriver.ui.dialogs

import android.app.Dialog
import android.content.Context
import com.norlafen.citiDriver.R

class LoadingDialog(context: Context) : Dialog(context) {

    init {
        setContentView(R.layout.dialog_loading)
        setCancelable(false)
        window!!.setBackgroundDrawableResource(R.color.transparent)
    }

    fun showLoading() {
        super.show()
    }

    fun hideLoading() {
        super.dismiss()
        super.cancel()
    }
}
