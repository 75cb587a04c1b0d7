// Stand-in for com.github.dhaval2404.imagepicker.ImagePicker (served only from JitPack): builds an
// Intent that lets the user pick one image from the device's image providers; the caller launches
// it and reads the picked image's Uri from the result's data. Crop, compress and size limits are
// taken but not applied (the real library does them in its own picker activity).
package com.github.dhaval2404.imagepicker

import android.content.Intent
import androidx.fragment.app.Fragment

class ImagePicker {
    companion object {
        @JvmStatic
        fun with(fragment: Fragment) = Builder(fragment)
    }

    class Builder(private val fragment: Fragment) {
        fun crop() = this
        fun compress(maxSize: Int) = this
        fun maxResultSize(width: Int, height: Int) = this

        fun createIntent(onResult: (Intent) -> Unit) {
            onResult(
                Intent(Intent.ACTION_GET_CONTENT)
                    .setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE)
            )
        }
    }
}
