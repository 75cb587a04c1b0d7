package com.norlafen.citiDriver.utils

import android.content.Context
import android.widget.Toast

object ToastUtils {
    fun showToast(context: Context, msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }
}
