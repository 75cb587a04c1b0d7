/*
 * Displays Cat entries in car-style rows with name, subtitle, price per kilo plus the currency
 * string, and an image fetched by Glide. Items arrive through ListAdapter's submitList, and
 * CatComparator pairs rows by id and rebinds one only when the old and new objects are not equal.
 * No click handling is connected in this adapter.
 */
package com.norlafen.citiDriver.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.norlafen.citiDriver.R
import com.norlafen.citiDriver.databinding.ItemCarBinding
import com.norlafen.citiDriver.pojo.Cat

class CatsAdapter: ListAdapter<Cat, CatsAdapter.CarViewHolder>(CatComparator()) {

    class CatComparator : DiffUtil.ItemCallback<Cat>() {
        override fun areItemsTheSame(oldItem: Cat, newItem: Cat): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Cat, newItem: Cat): Boolean {
            return oldItem == newItem
        }


    }

    class CarViewHolder(val binding: ItemCarBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(cat: Cat) {
            val context = binding.root.context
            binding.apply {
                nameTv.text = cat.name
                typeTv.text = cat.subtitle
                priceTv.text = "${cat.priceForKilo} ${context.getString(R.string.currency)}"
                // Glide.with(root) ties the request to the row view, and loading into carImg
                // replaces any earlier request on that view, so a recycled row does not show a
                // stale picture.
                Glide.with(root).load(cat.image).into(carImg)
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarViewHolder {
        val binding =
            ItemCarBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CarViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CarViewHolder, position: Int) {
        getItem(position)?.let { holder.bind(it) }
    }

    interface OnItemClick{
        fun onItemClickListener(cat: Cat)
    }
}
