// Stand-in for com.gkemon.XMLtoPDF.PdfGenerator (XMLtoPDF library, served only from JitPack): draws
// the given, laid-out View into a bitmap and writes it as a one-page PDF (the page is the view's
// size at 72 points per inch, the picture a Flate-compressed RGB image on white; written here rather
// than with android.graphics.pdf.PdfDocument, whose native half Robolectric lacks) to
// <filesDir>/<folder>/<file name>.pdf, then has the observer's activity share it
// (ACTION_SEND through a chooser) or open it (ACTION_VIEW) through a content URI from the app's
// androidx FileProvider, authority "<package>.fileprovider". Every step is reported to the
// PdfGeneratorListener; any error ends in onFailure.
package com.gkemon.XMLtoPDF

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.core.content.FileProvider
import androidx.lifecycle.DefaultLifecycleObserver
import com.gkemon.XMLtoPDF.model.FailureResponse
import com.gkemon.XMLtoPDF.model.SuccessResponse
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Locale
import java.util.zip.DeflaterOutputStream

class PdfGenerator private constructor() {

    enum class ActionAfterPDFGeneration { OPEN, SHARE }

    /** Ties the hand-off of the finished PDF to an activity; added to a lifecycle by the caller. */
    class XmlToPDFLifecycleObserver(internal val activity: Activity) : DefaultLifecycleObserver

    class Builder internal constructor() {
        private lateinit var context: Context
        private lateinit var view: View
        private var fileName = "document"
        private var folder = ""
        private var action: ActionAfterPDFGeneration? = null
        private var observer: XmlToPDFLifecycleObserver? = null

        fun setContext(context: Context) = apply { this.context = context }
        fun fromViewSource() = this
        fun fromView(view: View) = apply { this.view = view }
        fun setFileName(fileName: String) = apply { this.fileName = fileName }
        fun setFolderNameOrPath(folder: String) = apply { this.folder = folder }
        fun actionAfterPDFGeneration(action: ActionAfterPDFGeneration) = apply { this.action = action }
        /**
         * Unlike the XMLtoPDF library, which uses this observer to save the PDF into shared
         * storage, this code saves nothing outside filesDir.
         */
        fun savePDFSharedStorage(observer: XmlToPDFLifecycleObserver) = apply { this.observer = observer }

        fun build(listener: PdfGeneratorListener) {
            listener.onStartPDFGeneration()
            try {
                val file = File(File(context.filesDir, folder), "$fileName.pdf")
                write(file)
                listener.showLog("PDF written to ${file.absolutePath}")
                listener.onFinishPDFGeneration()
                action?.let { handOn(file, it) }
                listener.onSuccess(SuccessResponse(file))
            } catch (e: Exception) {
                listener.onFinishPDFGeneration()
                listener.onFailure(FailureResponse(e))
            }
        }

        private fun write(file: File) {
            val width = view.width
            val height = view.height
            require(width > 0 && height > 0) { "The view has not been laid out" }
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            val pixels = IntArray(width * height)
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
            bitmap.recycle()
            val rgb = ByteArray(pixels.size * 3)
            for ((i, c) in pixels.withIndex()) {
                val a = c ushr 24
                for (k in 0..2) rgb[i * 3 + k] = (((c shr (16 - 8 * k) and 0xFF) * a + 255 * (255 - a)) / 255).toByte()
            }
            val image = ByteArrayOutputStream()
            DeflaterOutputStream(image).use { it.write(rgb) }
            val scale = 72f / view.resources.displayMetrics.densityDpi
            val pageWidth = width * scale
            val pageHeight = height * scale
            val content = "q $pageWidth 0 0 $pageHeight 0 0 cm /Im0 Do Q".toByteArray()

            val pdf = ByteArrayOutputStream()
            val offsets = mutableListOf<Int>()
            fun text(s: String) = pdf.write(s.toByteArray(Charsets.ISO_8859_1))
            fun obj(body: String, stream: ByteArray? = null) {
                offsets.add(pdf.size())
                text("${offsets.size} 0 obj\n$body\n")
                if (stream != null) {
                    text("stream\n"); pdf.write(stream); text("\nendstream\n")
                }
                text("endobj\n")
            }
            text("%PDF-1.4\n")
            obj("<< /Type /Catalog /Pages 2 0 R >>")
            obj("<< /Type /Pages /Kids [3 0 R] /Count 1 >>")
            obj("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 $pageWidth $pageHeight] /Resources << /XObject << /Im0 4 0 R >> >> /Contents 5 0 R >>")
            obj("<< /Type /XObject /Subtype /Image /Width $width /Height $height /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /FlateDecode /Length ${image.size()} >>", image.toByteArray())
            obj("<< /Length ${content.size} >>", content)
            val xref = pdf.size()
            text("xref\n0 ${offsets.size + 1}\n0000000000 65535 f \n")
            for (offset in offsets) text(String.format(Locale.ROOT, "%010d 00000 n \n", offset))
            text("trailer\n<< /Size ${offsets.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")

            file.parentFile!!.mkdirs()
            file.writeBytes(pdf.toByteArray())
        }

        private fun handOn(file: File, action: ActionAfterPDFGeneration) {
            val activity = observer?.activity ?: context
            val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
            val intent = when (action) {
                ActionAfterPDFGeneration.SHARE -> Intent.createChooser(
                    Intent(Intent.ACTION_SEND).setType(MIME).putExtra(Intent.EXTRA_STREAM, uri)
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION),
                    null
                )
                ActionAfterPDFGeneration.OPEN -> Intent(Intent.ACTION_VIEW).setDataAndType(uri, MIME)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            activity.startActivity(intent)
        }
    }

    companion object {
        private const val MIME = "application/pdf"

        @JvmStatic
        fun getBuilder() = Builder()
    }
}
