/*
 * Cancels a trip for whichever screen built the action: a trip fragment has its view model cancel
 * the current trip's id, and a home fragment cancels, stops its timer and sets the trip idle.
 */
package com.norlafen.citiDriver.ui.main.fragments.home

internal class CancelTripAction private constructor(private val fragment: HomeFragment?, private val tripFragment: TripFragment?): Function0<Unit>
{
    constructor(fragment: HomeFragment) : this(fragment, null)

    constructor(fragment: TripFragment) : this(null, fragment)

    override fun invoke()
    {
        if (tripFragment != null) { tripFragment.viewModel.cancelTrip(tripFragment.currentTrip.id); return }
        fragment!!.cancelTrip()
        fragment.stopTimer()
        fragment.viewModel.makeTripIdle()
    }
}
