/*
 * Turns a list of Report items into day rows, each with a nested RecyclerView for the report's
 * daysInfo. ListAdapter diffs every submitted list with ReportsComparator, so a row is rebound,
 * and its nested list rebuilt, only when its Report changed.
 */
package com.norlafen.citiDriver.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norlafen.citiDriver.databinding.ItemReportBinding
import com.norlafen.citiDriver.pojo.Report

/**
 * One row per day of the week tab: the day's name and date over its list of time and price rows.
 */
class ReportsAdapter : ListAdapter<Report, ReportsAdapter.ReportViewHolder>(ReportsComparator()) {

    class ReportsComparator : DiffUtil.ItemCallback<Report>() {
        /**
         * Reports are grouped by date, so the date identifies a row.
         */
        override fun areItemsTheSame(oldItem: Report, newItem: Report): Boolean {
            // Example: an old and a new report with the same date are one row even if their
            // daysInfo differ. areContentsTheSame then decides whether that row is redrawn.
            return oldItem.date == newItem.date
        }

        override fun areContentsTheSame(oldItem: Report, newItem: Report): Boolean {
            return oldItem == newItem
        }
    }

    class ReportViewHolder(val binding: ItemReportBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(report: Report) {
            binding.apply {
                dayTv.text = report.day
                dateTv.text = report.date
                // Each row gets its own PricesAdapter, as the day tab does for its single report.
                val pricesAdapter = PricesAdapter()
                pricesRv.adapter = pricesAdapter
                // The new adapter starts empty, so every entry of daysInfo is inserted.
                pricesAdapter.submitList(report.daysInfo)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportViewHolder {
        val binding = ItemReportBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReportViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ReportViewHolder, position: Int) {
        // A null item is skipped, leaving the holder as it was last bound.
        getItem(position)?.let { holder.bind(it) }
    }
}
