/*
 * Shows document files in a list, with each DocFile drawn in one of two modes chosen by whether
 * its url ends in "pdf". Files show an icon and a title, while images show a Glide-loaded preview
 * with the title over it. Both modes build the full address from BASE_IMAGE_URL plus the item's
 * url. Both pass that address to OnEvent, through a different callback for each mode. The
 * ListAdapter diff treats rows with the same url as the same item.
 */
package com.norlafen.citiDriver.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.norlafen.citiDriver.R
import com.norlafen.citiDriver.databinding.ItemDocumentFileBinding
import com.norlafen.citiDriver.pojo.DocFile
import com.norlafen.citiDriver.ui.main.fragments.home.baseUrlHost

class DocumentsFilesAdapter(
    private val onEvent: OnEvent
) : ListAdapter<DocFile, DocumentsFilesAdapter.DocumentsImagesViewHolder>(
    COMPARATOR
) {

    inner class DocumentsImagesViewHolder(val binding: ItemDocumentFileBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(docFile: DocFile) {
            val context = binding.root.context
            // The check is case-sensitive and needs no dot. "a/report.pdf" and "scanpdf" take the
            // file branch, but "report.PDF" loads as an image.
            if (docFile.url.endsWith("pdf")) {
                binding.apply {
                    // A recycled image row gets the file icon back, without the preview.
                    iconImg.visibility = View.VISIBLE
                    overlay.visibility = View.GONE
                    image.visibility = View.GONE
                    // The title goes to titleTv here, so the overlay name from a recycled image
                    // row is cleared.
                    imgName.text = null
                    titleTv.text = docFile.title
                    containerCl.setOnClickListener {
                        // The address is rebuilt at tap time, so it uses the base-URL setting as
                        // it stands then.
                        onEvent.onFileClickListener("$BASE_IMAGE_URL${docFile.url}")
                    }
                }
            } else {
                binding.apply {
                    // Image rows hide the file icon and show the preview with its overlay. The
                    // file branch sets these three views back.
                    iconImg.visibility = View.GONE
                    overlay.visibility = View.VISIBLE
                    image.visibility = View.VISIBLE
                    imgName.text = docFile.title
                    // The placeholder shows until the preview loads or if it fails.
                    Glide.with(context)
                        .load("$BASE_IMAGE_URL${docFile.url}")
                        .placeholder(R.drawable.placeholder)
                        .into(image)
                    containerCl.setOnClickListener {
                        onEvent.onImageClickListener("$BASE_IMAGE_URL${docFile.url}")
                    }
                }
            }
        }
    }

    companion object {
        // The uploads sit on the host of the base-URL setting (JVM property citi.base_url, as in
        // di/AppModule) when it is set, read at each use.
        private val BASE_IMAGE_URL get() = baseUrlHost()?.let { "$it/uploads/car_details_images/" }
            ?: "https://app.example//uploads/car_details_images/"
        private val COMPARATOR = object : DiffUtil.ItemCallback<DocFile>() {
            override fun areItemsTheSame(oldItem: DocFile, newItem: DocFile): Boolean {
                // Two files with the same url count as one item. A changed title then only rebinds
                // that row.
                return oldItem.url == newItem.url
            }

            override fun areContentsTheSame(oldItem: DocFile, newItem: DocFile): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentsImagesViewHolder {
        val binding = ItemDocumentFileBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DocumentsImagesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DocumentsImagesViewHolder, position: Int) {
        getItem(position)?.let {
            holder.bind(it)
        }
    }

    /**
     * The host decides what to open. Image rows call the first method, and "pdf" rows call the
     * second.
     */
    interface OnEvent {
        fun onImageClickListener(imageUrl: String)
        fun onFileClickListener(fileUrl: String)
    }
}
