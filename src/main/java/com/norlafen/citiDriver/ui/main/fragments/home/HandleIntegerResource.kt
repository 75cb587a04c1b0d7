/*
 * Reacts to a driver-status result on the home screen. Loading shows the parent's indicator and
 * errors show an alert. Success stores the status, hands it to updateDriverInfoToFirebase, syncs
 * the status switch, and then loads any trip named by the launching intent.
 */
package com.norlafen.citiDriver.ui.main.fragments.home

import com.norlafen.citiDriver.R
import com.norlafen.citiDriver.ui.main.fragments.home.HomeFragment.Companion.ACTIVE
import com.norlafen.citiDriver.ui.main.fragments.home.HomeFragment.Companion.INACTIVE
import com.norlafen.citiDriver.utils.Resource
import com.norlafen.citiDriver.utils.showAlertDialog

fun HomeFragment.handleIntegerResource(resource: Resource<Int>)
{
    // Hidden on every emission, so the indicator stays up only while the state is Loading.
    parent.hideLoading()
    when(resource)
    {
        is Resource.Error -> showAlertDialog(childFragmentManager, resource.message.toString())
        is Resource.Idle -> {}
        is Resource.Loading -> parent.showLoading()
        is Resource.Success ->
        {
            status = resource.data!!
            updateDriverInfoToFirebase(status)
            // Status values other than 0 or 1 leave the switch untouched. The text goes first, so the
            // switch's listener sees a change that the driver did not make.
            when(status)
            {
                INACTIVE -> {
                    binding.statusSwitch.text = getString(R.string.stop)
                    binding.statusSwitch.isChecked = false
                }
                ACTIVE ->
                {
                    binding.statusSwitch.text = getString(R.string.drive)
                    binding.statusSwitch.isChecked = true
                }
            }
            if(parent.intent.hasExtra("trip_id"))
            {
                // The extra is stored as a string and parsed to Int, so a non-numeric value throws
                // NumberFormatException.
                viewModel.getTripById(parent.intent.getStringExtra("trip_id")!!.toInt())
                // Removed so that a later status result does not fetch the same trip again.
                parent.intent.removeExtra("trip_id")
            }
        }
    }
}
