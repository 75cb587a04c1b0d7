/*
 * Lists chats one row per Chat, showing the username, user image, last message text and its
 * creation time, and forwards row taps to the OnItemClick given in the constructor. New lists go
 * through ListAdapter's submitList, where ChatComparator keys rows on id and compares full objects
 * to detect content changes.
 */
package com.norlafen.citiDriver.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.norlafen.citiDriver.databinding.ItemChatBinding
import com.norlafen.citiDriver.pojo.Chat

class ChatsAdapter(private val onItemClick: OnItemClick) :
    ListAdapter<Chat, ChatsAdapter.ChatViewHolder>(ChatComparator()) {

    class ChatComparator : DiffUtil.ItemCallback<Chat>() {
        override fun areItemsTheSame(oldItem: Chat, newItem: Chat): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Chat, newItem: Chat): Boolean {
            return oldItem == newItem
        }
    }

    class ChatViewHolder(val binding: ItemChatBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(chat: Chat) {
            binding.apply {
                nameTv.text = chat.username
                msgTv.text = chat.lastMessage.message
                // createdAt is shown exactly as received, with no date formatting here.
                timeTv.text = chat.lastMessage.createdAt
                Glide.with(root).load(chat.userImage).into(userImg)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatViewHolder {
        val binding = ItemChatBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChatViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ChatViewHolder, position: Int) {
        getItem(position)?.let {
            holder.bind(it)
            // The whole row is clickable, and the listener is replaced on each bind so it always
            // carries the chat currently bound.
            holder.itemView.setOnClickListener { view ->
                onItemClick.onItemClickListener(it)
            }
        }

    }


    interface OnItemClick {
        fun onItemClickListener(chat: Chat)
    }
}
