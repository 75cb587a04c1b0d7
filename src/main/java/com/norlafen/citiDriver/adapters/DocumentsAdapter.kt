/*
 * Lists Document rows with a title and, for files that are not pdfs, a Glide preview, and passes
 * taps on the row's container to the OnItemClick supplied in the constructor. ListAdapter diffs
 * submitted lists with COMPARATOR, which matches documents by their position field and compares
 * whole objects for changes.
 */
package com.norlafen.citiDriver.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.norlafen.citiDriver.databinding.ItemDocumentBinding
import com.norlafen.citiDriver.pojo.Document

class DocumentsAdapter(private val onItemClick: OnItemClick) :
    ListAdapter<Document, DocumentsAdapter.DocumentsViewHolder>(COMPARATOR) {

    companion object {
        private val COMPARATOR = object : DiffUtil.ItemCallback<Document>() {
            override fun areItemsTheSame(oldItem: Document, newItem: Document): Boolean {
                // Matching uses the document's own position value, not the adapter index, so
                // reordered documents whose position fields stay the same are seen as moves.
                return oldItem.position == newItem.position
            }

            override fun areContentsTheSame(oldItem: Document, newItem: Document): Boolean {
                return oldItem == newItem
            }
        }
    }

    class DocumentsViewHolder(val binding: ItemDocumentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(document: Document) {
            val context: Context = binding.root.context
            binding.apply {
                titleTv.text = document.title
                document.file?.let {
                    // A pdf gets no preview and the image is hidden. Any other extension is shown
                    // and loaded through Glide. A row with no file yet hides it too.
                    if (it.extension != "pdf") {
                        image.visibility = View.VISIBLE
                        Glide.with(context).load(document.file).into(image)
                    } else {
                        // Both non-preview cases set GONE because holders are recycled, and a row
                        // that once showed a preview would otherwise keep the old image visible.
                        image.visibility = View.GONE
                    }
                } ?: run { image.visibility = View.GONE }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentsViewHolder {
        val binding =
            ItemDocumentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DocumentsViewHolder(binding)

    }

    override fun onBindViewHolder(holder: DocumentsViewHolder, position: Int) {
        getItem(position)?.let {
            holder.bind(it)
            holder.binding.containerCl.setOnClickListener { view ->
                onItemClick.onItemClickListener(it)
            }
        }
    }

    override fun getItemId(position: Int): Long {
        // The id is the row index, so the third row reports 2 whatever document it holds, and
        // RecyclerView uses this only when stable ids are turned on.
        return position.toLong()
    }

    interface OnItemClick{
        fun onItemClickListener(document: Document)
    }

}
