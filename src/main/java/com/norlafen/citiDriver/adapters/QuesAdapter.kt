/*
 * Shows a question-and-answer list in which tapping a row opens or closes its answer with
 * ExpandAnimation. The arrow icon is swapped between down and up to match. Replacing the questions
 * list redraws every row, and each bind resets the row to closed.
 */
package com.norlafen.citiDriver.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.norlafen.citiDriver.R
import com.norlafen.citiDriver.databinding.ItemQuesBinding
import com.norlafen.citiDriver.pojo.Question
import com.norlafen.citiDriver.utils.ExpandAnimation

class QuesAdapter : RecyclerView.Adapter<QuesAdapter.QuesViewHolder>() {

    var questions = listOf<Question>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class QuesViewHolder(val binding: ItemQuesBinding): RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuesViewHolder {
        val binding = ItemQuesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return QuesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: QuesViewHolder, position: Int) {
        holder.binding.quesTv.text = questions[position].question
        holder.binding.answerTv.text = questions[position].answer
        // A recycled row starts closed, whatever the question it showed before.
        holder.binding.answerTv.visibility = View.GONE
        // The down arrow matches the closed state set just above.
        Glide.with(holder.itemView).load(R.drawable.ic_down_arrow).into(holder.binding.arrow)

        // The branch is chosen by the answer's visibility at tap time, so the row's state lives in
        // the view.
        holder.itemView.setOnClickListener {
            with(holder.binding.answerTv) {
                if (visibility == View.VISIBLE) {
                    // Visibility after this is left to ExpandAnimation.collapse. The next tap's
                    // branch depends on what it sets.
                    ExpandAnimation.collapse(this)
                    Glide.with(holder.itemView).load(R.drawable.ic_down_arrow).into(holder.binding.arrow)
                } else {
                    // The answer is made visible first, so the expand runs on a shown view.
                    visibility = View.VISIBLE
                    ExpandAnimation.expand(this)
                    Glide.with(holder.itemView).load(R.drawable.ic_up_arrow).into(holder.binding.arrow)
                }
            }
        }
    }

    /**
     * The row count always follows the current questions list.
     */
    override fun getItemCount() = questions.size
}
