/*
 * Shows the trip history as a list fed by the view model's trips flow, with a date-range filter
 * sheet opened from the toolbar. onViewCreated binds the view and caches the host activity, then
 * sets up the adapter before the click and collect code that use it. Each successful emission is
 * stored in trips. A confirmed filter rebuilds filterTrips from trips, and while that list is
 * non-empty, later emissions show it instead of the full list. Tapping a trip opens the details
 * screen with the trip in its arguments.
 */
package com.norlafen.citiDriver.ui.main.fragments.trips

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.norlafen.citiDriver.R
import com.norlafen.citiDriver.adapters.TripsAdapter
import com.norlafen.citiDriver.databinding.FragmentTripsBinding
import com.norlafen.citiDriver.pojo.Trip
import com.norlafen.citiDriver.ui.main.MainActivity
import com.norlafen.citiDriver.ui.main.fragments.date_filter.DateFilterSheet
import com.norlafen.citiDriver.utils.Resource
import com.norlafen.citiDriver.utils.getCustomDate
import com.norlafen.citiDriver.utils.isBeforeDate
import com.norlafen.citiDriver.utils.showAlertDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class TripsFragment : Hilt_TripsFragment(R.layout.fragment_trips) {

    lateinit var binding: FragmentTripsBinding
    lateinit var adapter: TripsAdapter
    private lateinit var parent: MainActivity
    private val viewModel: TripsViewModel by viewModels()
    /**
     * Holds the latest successful data. It stays empty until then, so a filter confirmed before
     * the first success finds nothing.
     */
    var trips :List<Trip> = emptyList()
    /**
     * The same instance is cleared and refilled on every confirm, so the adapter may already hold
     * this exact list.
     */
    val filterTrips = mutableListOf<Trip>()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the layout already inflated from the layout id passed to the superclass.
        binding = FragmentTripsBinding.bind(requireView())
        parent = requireActivity() as MainActivity
        binding.toolbar.titleTv.text = getString(R.string.trips_history)
        setupRecycler()
        onClick()
        observeData()
    }

    private fun setupRecycler() {
        adapter = TripsAdapter(
            object : TripsAdapter.OnItemClick {
                override fun onItemClickListener(trip: Trip) {
                    parent.navController.navigate(
                        R.id.action_tripsFragment_to_tripDetailsFragment,
                        bundleOf("trip" to trip)
                    )
                }
            }
        )
        adapter.submitList(emptyList())
        binding.tripsRv.adapter = adapter
    }

    private fun onClick() {
        binding.toolbar.backImg.setOnClickListener {
            parent.navController.popBackStack()
        }
        binding.toolbar.filterImg.setOnClickListener {
            DateFilterSheet(object : DateFilterSheet.OnEvent {
                override fun onConfirmClickListener(startDate: String, endDate: String) {
                    // Clearing first means each confirm replaces the previous filter rather than
                    // adding to it.
                    filterTrips.clear()
                    // Keep trips whose day lies strictly between the chosen start and end dates
                    trips.forEach { trip ->
                        val date = getCustomDate("yyyy-MM-dd'T'HH:mm:ss" ,"yyyy-MM-dd", trip.date)
                        if (isBeforeDate(date, endDate, "yyyy-MM-dd") && isBeforeDate(startDate,
                                date, "yyyy-MM-dd"))
                            filterTrips.add(trip)
                    }
                    Log.d("TripsLog", "onConfirmClickListener: $filterTrips" )
                    adapter.submitList(filterTrips)
                    // Forces a full redraw, because the submitted list can be the same instance
                    // the adapter already holds.
                    adapter.notifyDataSetChanged()
                }
            }).show(childFragmentManager, DateFilterSheet::class.java.canonicalName)
        }
    }

    private fun observeData() {
        // Collection pauses while the view is below STARTED and ends with the view.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.trips.collectLatest {
                // The shimmer is hidden on every emission and shown again only for Loading.
                binding.shimmer.stopShimmer()
                binding.shimmer.visibility = View.GONE
                when (it) {
                    is Resource.Error -> showAlertDialog(
                        childFragmentManager,
                        it.message.toString()
                    )
                    is Resource.Idle -> Unit
                    is Resource.Loading -> {
                        binding.shimmer.run {
                            visibility = View.VISIBLE
                            startShimmer()
                        }
                    }
                    is Resource.Success -> {
                        // The !! throws if a Success arrives with null data.
                        trips = it.data!!
                        // An empty filter result looks the same as having no filter, so in that
                        // case the full list is shown.
                        if (filterTrips.isNotEmpty()) {
                            adapter.submitList(filterTrips)
                        } else
                            adapter.submitList(trips)
                        // The empty-state text follows the full list, not the filtered one.
                        binding.noTripsTv.isVisible = trips.isEmpty()
                    }
                }
            }
        }
    }
}
