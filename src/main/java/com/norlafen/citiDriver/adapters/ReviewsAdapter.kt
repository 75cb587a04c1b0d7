/*
 * Binds Review items to rows showing the reviewer's name, rating, comment, date and avatar image.
 * ListAdapter diffs each submitted list with ReviewsComparator, by id for identity and by equals
 * for content, and rebinds only changed rows.
 */
package com.norlafen.citiDriver.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.norlafen.citiDriver.R
import com.norlafen.citiDriver.databinding.ItemReviewBinding
import com.norlafen.citiDriver.pojo.Review

/**
 * A display-only list of the reviews customers left for the driver.
 */
class ReviewsAdapter : ListAdapter<Review, ReviewsAdapter.ReviewViewHolder>(ReviewsComparator()) {

    class ReviewsComparator : DiffUtil.ItemCallback<Review>() {
        override fun areItemsTheSame(oldItem: Review, newItem: Review): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Review, newItem: Review): Boolean {
            return oldItem == newItem
        }
    }

    class ReviewViewHolder(val binding: ItemReviewBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(review: Review) {
            binding.apply {
                // First and last name are joined by one space, so A and B show as "A B".
                nameTv.text = "${review.userFirstName} ${review.userLastName}"
                // The template turns the rate into the CharSequence that text needs, so 4 shows as
                // "4".
                rateTv.text = "${review.rate}"
                // comment may be null, which leaves the row's comment empty.
                commentTv.text = review.comment
                dateTv.text = review.createdAt
                // into(userImg) replaces any earlier Glide load on the same view, so a recycled
                // row does not get the previous reviewer's image. The avatar drawable shows until
                // the load ends.
                Glide.with(root).load(review.userImage).placeholder(R.drawable.avatar).into(userImg)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewViewHolder {
        val binding = ItemReviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReviewViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ReviewViewHolder, position: Int) {
        getItem(position)?.let { holder.bind(it) }
    }
}
