/*
 * Shows chat messages as bubbles from a mutable list. Any change redraws every row through
 * notifyDataSetChanged. Each message's userIsSender value picks the bubble drawable and whether
 * the bubble sits at the end or the start of the row.
 */
package com.norlafen.citiDriver.adapters

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.norlafen.citiDriver.R
import com.norlafen.citiDriver.databinding.ItemMessageBinding
import com.norlafen.citiDriver.pojo.Message

class MessagesAdapter : RecyclerView.Adapter<MessagesAdapter.MessageViewHolder>(){

    /**
     * The parent's context is kept so that binding can load drawables without looking it up again.
     */
    class MessageViewHolder(val binding: ItemMessageBinding, val context: Context) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * The setter keeps the given list itself, so addMessage later appends to that same list
     * object.
     */
    var messages = mutableListOf<Message>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Only one row is new, but the whole list is redrawn.
     */
    fun addMessage(message: Message) {
        messages.add(message)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        return MessageViewHolder(
            ItemMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            parent.context
        )
    }

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        holder.binding.message.text = messages[position].message
        // A value of 0 gets the "my item" bubble aligned to the end. Any other value, such as 1,
        // gets the receiver bubble at the start. Both branches set background and gravity, so
        // recycled rows never keep the other side's look.
        if (messages[position].userIsSender == 0) {
            holder.binding.message.background =
                ContextCompat.getDrawable(holder.context, R.drawable.full_border_radius_chat_my_item)
            holder.binding.ll.gravity = Gravity.END
        }
        else {
            holder.binding.message.background =
                ContextCompat.getDrawable(holder.context, R.drawable.full_border_radius_chat_receiver_item)
            holder.binding.ll.gravity = Gravity.START
        }
    }

    override fun getItemCount() = messages.size
}
