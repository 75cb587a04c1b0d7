// Stand-in for com.gkemon.XMLtoPDF.PdfGeneratorListener (XMLtoPDF library, served only from
// JitPack): told by PdfGenerator when it starts and finishes, what it logs, and how it ended.
package com.gkemon.XMLtoPDF

import com.gkemon.XMLtoPDF.model.FailureResponse
import com.gkemon.XMLtoPDF.model.SuccessResponse

abstract class PdfGeneratorListener {
    open fun onStartPDFGeneration() {}
    open fun onFinishPDFGeneration() {}
    open fun onSuccess(response: SuccessResponse) {}
    open fun onFailure(failureResponse: FailureResponse) {}
    open fun showLog(log: String) {}
}
