/*
 * Shows menu entries as rows with a title and a Glide-loaded icon. Each tap is reported to
 * OnItemClick as an adapter position. The host maps that position back to its own list. The diff
 * treats entries with the same title as the same item and compares them fully for content.
 */
package com.norlafen.citiDriver.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.norlafen.citiDriver.databinding.ItemMenuBinding
import com.norlafen.citiDriver.pojo.Menu

class MenuAdapter(
    private val onItemClick: OnItemClick
    ) : ListAdapter<Menu, MenuAdapter.MenuViewHolder>(
        MenuComparator()
    ) {

    class MenuViewHolder(val binding: ItemMenuBinding) :
        RecyclerView.ViewHolder(binding.root) {
            fun bind(menu: Menu) {
                binding.title.text = menu.title
                // Glide is tied to the row view, so the load follows that view's lifecycle.
                Glide.with(binding.root).load(menu.icon).into(binding.icon)
            }
    }

    class MenuComparator : DiffUtil.ItemCallback<Menu>() {
        override fun areItemsTheSame(oldItem: Menu, newItem: Menu): Boolean {
            // Two entries with equal titles are treated as one item, even when their icons differ.
            return oldItem.title == newItem.title
        }

        override fun areContentsTheSame(oldItem: Menu, newItem: Menu): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        val binding = ItemMenuBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MenuViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        getItem(position)?.let { menu ->
            holder.bind(menu)
            // The listener reads the row's position at tap time, so a row that moved without
            // being bound again reports where it is now.
            holder.itemView.setOnClickListener {
                onItemClick.onItemClickListener(holder.bindingAdapterPosition)
            }
        }

    }

    /**
     * The position is the one RecyclerView reports for the row, which is RecyclerView.NO_POSITION
     * (-1) for a row no longer in the adapter.
     */
    interface OnItemClick {
        fun onItemClickListener(position: Int)
    }
}
