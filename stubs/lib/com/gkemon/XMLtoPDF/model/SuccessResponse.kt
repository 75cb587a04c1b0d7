// Stand-in for com.gkemon.XMLtoPDF.model.SuccessResponse (XMLtoPDF library, served only from
// JitPack): the PDF file PdfGenerator wrote.
package com.gkemon.XMLtoPDF.model

import java.io.File

class SuccessResponse(val file: File)
