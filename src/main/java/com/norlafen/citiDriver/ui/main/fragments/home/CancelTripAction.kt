package com.norlafen.citiDriver.ui.main.fragments.home

private class CancelTripAction(private val fragment: HomeFragment): Function0<Unit>
{
    /**
     * The trip is cancelled before the timer stops, and then its state is reset to idle.
     */
    override fun invoke()
    {
        fragment.cancelTrip()
        fragment.stopTimer()
        fragment.viewModel.makeTripIdle()
    }
}
