/*
 * Lets the user pick exactly one category from a list of Cat cards. The selected card gets a
 * different background. The selection is held in each Cat's own isSelected flag inside
 * currentList, not in the adapter. A tap clears every flag, sets the tapped one, and redraws all
 * rows. Only then is the tapped Cat passed to OnItemClick.
 */
package com.norlafen.citiDriver.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.norlafen.citiDriver.R
import com.norlafen.citiDriver.databinding.ItemRegCatBinding
import com.norlafen.citiDriver.pojo.Cat

class RegCatsAdapter(
    private val onItemClick: OnItemClick
    ) : ListAdapter<Cat, RegCatsAdapter.CarViewHolder>(
        CatComparator()
    ) {

    class CarViewHolder(val binding: ItemRegCatBinding) :
        RecyclerView.ViewHolder(binding.root) {

            fun bind(cat: Cat) {
                with(binding) {
                    nameTv.text = cat.name
                    typeTv.text = cat.subtitle
                    // The background comes only from the flag, so a recycled card never keeps the
                    // previous item's look.
                    container.background =
                        ContextCompat.getDrawable(
                            binding.root.context,
                            if (cat.isSelected) R.drawable.car_selected_bg
                            else R.drawable.car_bg)

                    Glide.with(binding.root)
                        .load(cat.image)
                        .placeholder(R.drawable.placeholder)
                        .into(carImg)
                }
            }
    }

    class CatComparator : DiffUtil.ItemCallback<Cat>() {
        override fun areItemsTheSame(oldItem: Cat, newItem: Cat): Boolean {
            // Cards with the same id count as one item. Content changes are then found by full
            // equality.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Cat, newItem: Cat): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarViewHolder {
        val binding = ItemRegCatBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CarViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CarViewHolder, position: Int) {
        getItem(position)?.let { cat ->
            holder.bind(cat)
            // The position is read at tap time, but the Cat passed on is the one captured when
            // this row was bound.
            holder.binding.container.setOnClickListener {
                setSelected(holder.bindingAdapterPosition)
                onItemClick.onItemClickListener(cat)
            }
        }
    }

    /**
     * Marks one item as selected. Every item is cleared first, so at most one stays selected, and
     * tapping the selected card keeps it selected.
     */
    private fun setSelected(position: Int) {
        currentList.forEach {
            it.isSelected = false
        }
        currentList[position].isSelected = true
        // The list stays the same and only flags inside its items change, so every row is redrawn
        // to pick up the new backgrounds.
        notifyDataSetChanged()
    }

    /**
     * The host receives the tapped Cat after its flag has already been set.
     */
    interface OnItemClick {
        fun onItemClickListener(cat : Cat)
    }
}
