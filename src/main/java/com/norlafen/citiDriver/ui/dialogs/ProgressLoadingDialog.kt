/*
 * A dialog that cannot be cancelled and shows a percentage on a transparent background; it is
 * shown, updated through setProgress, then hidden.
 */
package com.norlafen.citiDriver.ui.dialogs

import android.app.Dialog
import android.content.Context
import com.norlafen.citiDriver.R
import com.norlafen.citiDriver.databinding.DialogProgressLoadingBinding

class ProgressLoadingDialog(context: Context) : Dialog(context) {

    /**
     * Inflated when the dialog is built, so init can set it as content.
     */
    private val binding: DialogProgressLoadingBinding = DialogProgressLoadingBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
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

    fun setProgress(progress: Int) {
        // For example, 42 is shown as "42%"; the value is not range-checked.
        binding.progressTv.text = "$progress%"
    }
}
