/*
 * Shows Bundle items as coupon-style rows, each with its paid price and the currency string, and
 * reports taps on a row's recharge view to the OnItemClick given in the constructor. Lists arrive
 * through ListAdapter's submitList, and BundlesComparator pairs old and new rows by id, then
 * compares whole objects to find changed content.
 */
package com.norlafen.citiDriver.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norlafen.citiDriver.R
import com.norlafen.citiDriver.databinding.ItemCouponBinding
import com.norlafen.citiDriver.pojo.Bundle

class BundlesAdapter(private val onItemClick: OnItemClick) : ListAdapter<Bundle, BundlesAdapter.BundleViewHolder>(BundlesComparator()) {

    class BundlesComparator: DiffUtil.ItemCallback<Bundle>() {
        override fun areItemsTheSame(oldItem: Bundle, newItem: Bundle): Boolean {
            // Rows are matched by id, so a bundle whose price changes keeps its row and is only
            // rebound.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Bundle, newItem: Bundle): Boolean {
            return oldItem == newItem
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BundleViewHolder {
        val binding = ItemCouponBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BundleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BundleViewHolder, position: Int) {
        getItem(position)?.let { bundle ->
            holder.bind(bundle)
            // The listener is set again on every bind, so a recycled holder reports the bundle now
            // at this position and not the one it showed first.
            holder.binding.rechargeTv.setOnClickListener {
                onItemClick.onItemClickListener(bundle)
            }
        }
    }

    class BundleViewHolder(val binding: ItemCouponBinding) : RecyclerView.ViewHolder(binding.root) {
        val context: Context = binding.root.context
        fun bind(bundle: Bundle) {
            binding.priceTv.text = "${bundle.paidPrice} ${context.getString(R.string.currency)}"
        }
    }

    interface OnItemClick{
        fun onItemClickListener(bundle: Bundle)
    }
}
