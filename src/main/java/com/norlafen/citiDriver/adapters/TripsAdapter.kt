/*
 * Binds Trip items to rows of date, source, destination and price, and hands the tapped Trip to
 * the OnItemClick given at construction. ListAdapter diffs each submitted list with
 * TripsComparator and rebinds only changed rows, and each bind also replaces the row's click
 * listener.
 */
package com.norlafen.citiDriver.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norlafen.citiDriver.R
import com.norlafen.citiDriver.databinding.ItemTripBinding
import com.norlafen.citiDriver.pojo.Trip
import com.norlafen.citiDriver.utils.getCustomDate

/**
 * Shows past trips and reports a tap anywhere on a row through onItemClick.
 */
class TripsAdapter(private val onItemClick: OnItemClick) :
    ListAdapter<Trip, TripsAdapter.TripViewHolder>(TripsComparator()) {

    class TripsComparator : DiffUtil.ItemCallback<Trip>() {
        override fun areItemsTheSame(oldItem: Trip, newItem: Trip): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Trip, newItem: Trip): Boolean {
            return oldItem == newItem
        }
    }

    class TripViewHolder(val binding: ItemTripBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(trip: Trip) {
            // Strings come from the row view's context, so they follow that view's locale and
            // resources.
            val context = binding.root.context
            binding.apply {
                // Same input pattern as the trip details screen.
                dateTv.text = getCustomDate("yyyy-MM-dd'T'HH:mm:ss", "yyyy/MM/dd hh:mm a", trip.date)
                srcTv.text = trip.srcAddress
                // A trip with no destination shows the not_defined string instead of an empty
                // line.
                destTv.text = trip.destAddress ?: context.getString(R.string.not_defined)
                // A trip without a final total shows no price.
                priceTv.text = trip.finalTotal?.let { "$it ${context.getString(R.string.currency)}" } ?: ""
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TripViewHolder {
        val binding = ItemTripBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TripViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TripViewHolder, position: Int) {
        // A null item is skipped, which leaves both the old content and the old listener on the
        // row.
        getItem(position)?.let { trip ->
            holder.bind(trip)
            // Set on every bind, so a recycled row reports the trip it now shows.
            holder.itemView.setOnClickListener {
                onItemClick.onItemClickListener(trip)
            }
        }
    }

    /**
     * Callers implement this to act on a tapped trip. It is called from the row's click listener
     * on the main thread.
     */
    interface OnItemClick {
        fun onItemClickListener(trip: Trip)
    }
}
