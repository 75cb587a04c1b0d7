/*
 * Shows Notification items as rows of title, body and date, fed in through submitList. ListAdapter
 * compares each new list with the current one using NotificationsComparator and rebinds only the
 * rows that changed.
 */
package com.norlafen.citiDriver.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norlafen.citiDriver.databinding.ItemNotificationBinding
import com.norlafen.citiDriver.pojo.Notification

/**
 * A display-only list of notifications. Rows have no click handling.
 */
class NotificationsAdapter :
    ListAdapter<Notification, NotificationsAdapter.NotificationViewHolder>(NotificationsComparator()) {

    /**
     * Rows are matched by id. An item that keeps its id but has different fields is treated as the
     * same row, changed, and rebound in place.
     */
    class NotificationsComparator : DiffUtil.ItemCallback<Notification>() {
        override fun areItemsTheSame(oldItem: Notification, newItem: Notification): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Notification, newItem: Notification): Boolean {
            // Relies on Notification's equals, so a difference in any field that equals compares
            // triggers a rebind.
            return oldItem == newItem
        }
    }

    class NotificationViewHolder(val binding: ItemNotificationBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(notification: Notification) {
            binding.apply {
                titleTv.text = notification.title
                bodyTv.text = notification.body
                // The date is shown as it arrives, with no reformatting.
                dateTv.text = notification.date
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val binding =
            ItemNotificationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NotificationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        // A null item is skipped, so the holder keeps whatever it showed before.
        getItem(position)?.let { holder.bind(it) }
    }
}
