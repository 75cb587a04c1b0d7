/*
 * Describes one document slot, fixed by its position, whose title, file and type can change after
 * it is created.
 */
package com.norlafen.citiDriver.pojo

import java.io.File

data class Document(
        val position: Int,
        var title: String,
        var file: File? = null,
        var fileType: Int = PDF_OR_IMAGE
) {
        /**
         * Integer codes for fileType; a new Document starts as PDF_OR_IMAGE unless another code is
         * passed.
         */
        companion object {
                const val IMAGE = 0
                const val PDF_OR_IMAGE = 1
        }
}
