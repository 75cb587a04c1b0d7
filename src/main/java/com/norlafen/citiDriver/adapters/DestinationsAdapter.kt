/*
 * Renders a plain list of Destination addresses, one text view per row, with no click handling.
 * Lists are submitted through ListAdapter, which diffs them with the COMPARATOR held in the
 * companion object.
 */
package com.norlafen.citiDriver.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norlafen.citiDriver.databinding.ItemDestinationBinding
import com.norlafen.citiDriver.pojo.Destination

class DestinationsAdapter: ListAdapter<Destination, DestinationsAdapter.DestinationsViewHolder>(COMPARATOR) {

    companion object{
        private val COMPARATOR = object : DiffUtil.ItemCallback<Destination>() {
            override fun areItemsTheSame(oldItem: Destination, newItem: Destination): Boolean {
                // Identity is the latitude alone: a destination that keeps its latitude but
                // changes longitude or address stays the same row and is rebound, while a new
                // latitude means removal and reinsertion.
                return oldItem.lat == newItem.lat
            }

            override fun areContentsTheSame(oldItem: Destination, newItem: Destination): Boolean {
                return oldItem == newItem
            }
        }
    }

    class DestinationsViewHolder(val binding: ItemDestinationBinding):
        RecyclerView.ViewHolder(binding.root){
        fun bind(destination: Destination){
            binding.destTv.text = destination.address
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DestinationsViewHolder {
        val binding =
            ItemDestinationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DestinationsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DestinationsViewHolder, position: Int) {
        getItem(position)?.let { holder.bind(it) }
    }

}
