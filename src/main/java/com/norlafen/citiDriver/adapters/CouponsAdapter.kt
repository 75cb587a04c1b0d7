/*
 * Shows Coupon values as rows with the price followed by the currency string, with no click
 * handling, and ListAdapter diffs each submitted list with CouponsComparator.
 */
package com.norlafen.citiDriver.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norlafen.citiDriver.R
import com.norlafen.citiDriver.databinding.ItemCouponBinding
import com.norlafen.citiDriver.pojo.Coupon

class CouponsAdapter : ListAdapter<Coupon, CouponsAdapter.CouponViewHolder>(CouponsComparator()) {

    class CouponsComparator : DiffUtil.ItemCallback<Coupon>() {
        override fun areItemsTheSame(oldItem: Coupon, newItem: Coupon): Boolean {
            // Price is the identity key, so a coupon whose price changes is treated as one row
            // removed and another inserted rather than updated in place.
            return oldItem.price == newItem.price
        }

        override fun areContentsTheSame(oldItem: Coupon, newItem: Coupon): Boolean {
            return oldItem == newItem
        }
    }

    class CouponViewHolder(val binding: ItemCouponBinding): RecyclerView.ViewHolder(binding.root){
        fun bind(coupon: Coupon){
            // The currency label is read from resources, so it follows the locale that MyApp sets
            // at startup.
            binding.priceTv.text = "${coupon.price} ${binding.root.context.getString(R.string.currency)}"
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponViewHolder {
        val binding = ItemCouponBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CouponViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CouponViewHolder, position: Int) {
        getItem(position)?.let { holder.bind(it) }
    }
}
