// Stand-in for com.gkemon.XMLtoPDF.model.FailureResponse (XMLtoPDF library, served only from
// JitPack): why PdfGenerator could not make or hand on the PDF.
package com.gkemon.XMLtoPDF.model

class FailureResponse(val throwable: Throwable) {
    val errorMessage: String get() = throwable.message ?: throwable.toString()
}
