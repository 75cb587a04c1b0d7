package com.norlafen.citiDriver.ui.main.fragments.home

/**
 * Used as a no-argument callback; reads the current trip id when it is called.
 */
internal class CancelTripAction(private val fragment: TripFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.cancelTrip(fragment.currentTrip.id)
    }
}
