/*
 * Lists trip prices, one row per DayInfo, showing its time and its finalTotal followed by the
 * currency string resource. Data arrives through ListAdapter.submitList. Each row is bound from
 * getItem.
 */
package com.norlafen.citiDriver.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norlafen.citiDriver.R
import com.norlafen.citiDriver.databinding.ItemTripPriceBinding
import com.norlafen.citiDriver.pojo.DayInfo

class PricesAdapter() : ListAdapter<DayInfo, PricesAdapter.PricesViewHolder>(
    COMPARATOR
) {
    class PricesViewHolder(val binding: ItemTripPriceBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The context is read once when the holder is created and reused for every item it shows.
         */
        private val context = binding.root.context

        fun bind(dayInfo: DayInfo) {
            with(binding) {
                timeTv.text = dayInfo.time
                // A finalTotal of 120 with the currency string C shows "120 C". The number is
                // printed as its own string form, with no formatting.
                priceTv.text = "${dayInfo.finalTotal} ${context.getString(R.string.currency)}"
            }
        }
    }

    companion object {
        private val COMPARATOR = object : DiffUtil.ItemCallback<DayInfo>() {
            override fun areItemsTheSame(oldItem: DayInfo, newItem: DayInfo): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: DayInfo, newItem: DayInfo): Boolean {
                return oldItem.id == newItem.id
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PricesViewHolder {
        return PricesViewHolder(
            ItemTripPriceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: PricesViewHolder, position: Int) {
        // Rows are bound only when getItem gives a non-null item.
        getItem(position)?.let {
            holder.bind(it)
        }
    }
}
