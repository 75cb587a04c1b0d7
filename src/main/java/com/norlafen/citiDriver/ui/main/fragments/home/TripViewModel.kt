/*
 * Runs a driver's trip actions for the home screen. Each action launches a coroutine in
 * viewModelScope that emits Loading, calls the repository through handleResponse, then emits
 * Success with the response data or Error with the server message or exception text. Results go
 * out through one StateFlow for the current trip and one SharedFlow per action. Successful actions
 * chain: accepting sets the driver INACTIVE and loads the trip, finishing and every status change
 * re-fetch status, and rating resets the trip so the driver goes ACTIVE again.
 */
package com.norlafen.citiDriver.ui.main.fragments.home

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlafen.citiDriver.data.PrefsHelper
import com.norlafen.citiDriver.pojo.FinishBody
import com.norlafen.citiDriver.pojo.Trip
import com.norlafen.citiDriver.repository.Repository
import com.norlafen.citiDriver.ui.main.fragments.home.HomeFragment.Companion.ACTIVE
import com.norlafen.citiDriver.ui.main.fragments.home.HomeFragment.Companion.INACTIVE
import com.norlafen.citiDriver.utils.Resource
import com.norlafen.citiDriver.utils.handleResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class TripViewModel @Inject constructor(private val repository: Repository) : ViewModel() {

    companion object {
        private const val TAG = "HomeViewModel"
    }

    /**
     * These SharedFlows have no replay, so a value emitted while nothing collects is dropped;
     * status alone replays its latest value to a new collector (a recreated home view).
     */
    private val _status = MutableSharedFlow<Resource<Int>>(replay = 1)
    val status = _status.asSharedFlow()
    private val _changeStatus = MutableSharedFlow<Resource<Any>>()

    /**
     * Unlike the action flows, this StateFlow keeps its latest value, so a new collector at once
     * sees the current trip. Idle is both its start value and the value makeTripIdle puts back.
     */
    private val _trip = MutableStateFlow<Resource<Trip>>(Resource.Idle())
    val trip = _trip.asStateFlow()
    private val _accept = MutableSharedFlow<Resource<Any>>()
    private val _arrived = MutableSharedFlow<Resource<Any>>()
    val arrived = _arrived.asSharedFlow()
    private val _finish = MutableSharedFlow<Resource<Any>>()
    val finish = _finish.asSharedFlow()

    private val _cancel = MutableSharedFlow<Resource<Any>>()
    val cancel = _cancel.asSharedFlow()
    private val _start = MutableSharedFlow<Resource<Any>>()
    val start = _start.asSharedFlow()
    private val _rate = MutableSharedFlow<Resource<Any>>()
    val rate = _rate.asSharedFlow()
    /**
     * Set only by a successful getTripById and not cleared by makeTripIdle, so it keeps the last
     * customer's name until another trip loads.
     */
    var customerName = ""
        private set

    /**
     * Each call starts its own coroutine, so the status fetch and the token upload run side by
     * side with no set order.
     */
    init {
        fetchStatus()
        updateFCMToken()
    }

    private fun fetchStatus() = viewModelScope.launch {
        try {
            _status.emit(Resource.Loading())
            val response = handleResponse(repository.getStatus())
            if (response.status) {
                // If the server reports success with null data, the !! throws; the catch below
                // turns that into an Error.
                _status.emit(Resource.Success(response.data!!.status))
            } else {
                _status.emit(Resource.Error(message = response.msg))
            }
        } catch (e: Exception) {
            // When the exception has no message, toString on the null message gives the text
            // "null".
            _status.emit(Resource.Error(message = e.message.toString()))
        }
    }

    fun changeStatus(status: Int) = viewModelScope.launch {
        try {
            _changeStatus.emit(Resource.Loading())
            val response = handleResponse(repository.changeStatus(status))
            if (response.status) {
                _changeStatus.emit(Resource.Success(response.data!!))
                // The status flow is refreshed from the server instead of echoing the requested
                // value, so observers see what the server stored.
                fetchStatus()
            } else {
                _changeStatus.emit(Resource.Error(message = response.msg))
            }
        } catch (e: Exception) {
            _changeStatus.emit(Resource.Error(message = e.message.toString()))
        }
    }

    /**
     * The default token is read from PrefsHelper at each call. A failure is only logged, with no
     * flow emission, so the UI never learns of it.
     */
    private fun updateFCMToken(fcm: String = PrefsHelper.getFCMToken()) = viewModelScope.launch {
        try {
            repository.updateFCMToken(fcm)
        } catch (e: Exception) {
            Log.d(TAG, "updateFCMToken: ${e.message}")
        }
    }

    fun getTripById(tripId: Int) = viewModelScope.launch {
        try {
            _trip.emit(Resource.Loading())
            val response = handleResponse(repository.getTripById(tripId))
            if (response.status) {
                _trip.emit(Resource.Success(response.data!!.trip))
                // For example, first name "Ana" and last name "Lee" give "Ana Lee".
                customerName =
                    response.data.trip.customerFirstName + " " + response.data.trip.customerLastName
            } else {
                _trip.emit(Resource.Error(message = response.msg))
            }
        } catch (e: Exception) {
            _trip.emit(Resource.Error(message = e.message.toString()))
        }
    }

    fun acceptTrip(tripId: Int) = viewModelScope.launch {
        try {
            _accept.emit(Resource.Loading())
            val response = handleResponse(repository.acceptTrip(tripId))
            if (response.status) {
                _accept.emit(Resource.Success(response.data!!))
                // Both calls launch separate coroutines that this one does not wait for, so the
                // status change and the trip reload may finish in either order.
                changeStatus(INACTIVE)
                getTripById(tripId)
            } else {
                _accept.emit(Resource.Error(message = response.msg))
            }
        } catch (e: Exception) {
            _accept.emit(Resource.Error(message = e.message.toString()))
        }
    }

    fun finishTrip(finishBody: FinishBody) = viewModelScope.launch {
        try {
            _finish.emit(Resource.Loading())
            val response = handleResponse(repository.finishTrip(finishBody))
            if (response.status) {
                _finish.emit(Resource.Success(response.data!!))
                // Finishing refreshes status but leaves the trip and the stored ids in place. They
                // are cleared only after a successful rating.
                fetchStatus()
            } else {
                _finish.emit(Resource.Error(message = response.msg))
            }
        } catch (e: Exception) {
            _finish.emit(Resource.Error(message = e.message.toString()))
        }
    }

    fun arrived(tripId: Int) = viewModelScope.launch {
        try {
            _arrived.emit(Resource.Loading())
            // Only reports the outcome. Unlike accept, finish and rate, a success here starts no
            // follow-up call.
            val response = handleResponse(repository.arrived(tripId))
            if (response.status) {
                _arrived.emit(Resource.Success(response.data!!))
            } else {
                _arrived.emit(Resource.Error(message = response.msg))
            }
        } catch (e: Exception) {
            _arrived.emit(Resource.Error(message = e.message.toString()))
        }
    }

    fun cancelTrip(tripId: Int) = viewModelScope.launch {
        try {
            _cancel.emit(Resource.Loading())
            // A successful cancel only emits Success. It does not reset the trip, the stored trip
            // id or the driver status.
            val response = handleResponse(repository.cancelTrip(tripId))
            if (response.status) {
                _cancel.emit(Resource.Success(response.data!!))
            } else {
                _cancel.emit(Resource.Error(message = response.msg))
            }
        } catch (e: Exception) {
            _cancel.emit(Resource.Error(message = e.message.toString()))
        }
    }

    fun startTrip(tripId: Int) = viewModelScope.launch {
        try {
            _start.emit(Resource.Loading())
            // Only the start flow changes here. The trip flow still holds its last loaded value.
            val response = handleResponse(repository.startTrip(tripId))
            if (response.status) {
                _start.emit(Resource.Success(response.data!!))
            } else {
                _start.emit(Resource.Error(message = response.msg))
            }
        } catch (e: Exception) {
            _start.emit(Resource.Error(message = e.message.toString()))
        }
    }

    fun rateCustomer(customerId: Int, rate: Float, comment: String) = viewModelScope.launch {
        try {
            _rate.emit(Resource.Loading())
            val response = handleResponse(repository.rateCustomer(customerId, rate, comment))
            if (response.status) {
                _rate.emit(Resource.Success(response.data!!))
                // Runs only after a successful rating, so a failed rating leaves the trip state as
                // it was.
                makeTripIdle()
            } else {
                _rate.emit(Resource.Error(message = response.msg))
            }
        } catch (e: Exception) {
            _rate.emit(Resource.Error(message = e.message.toString()))
        }
    }

    /**
     * Clears the stored trip id and phase, returns the trip, accept and start flows to Idle, then
     * asks the server to make the driver ACTIVE. That change in turn re-fetches status.
     */
    fun makeTripIdle() {
        viewModelScope.launch {
            // -1 marks that no trip is current
            PrefsHelper.setCurrentTripId(-1)
            // Puts the stored trip phase back to 0 together with the trip id, so neither keeps a
            // value from the ended trip.
            PrefsHelper.setTripPhase(0)
            _trip.emit(Resource.Idle())
            _accept.emit(Resource.Idle())
            _start.emit(Resource.Idle())
            // Called last, after local state is cleared, so the status refresh it triggers comes
            // after the reset.
            changeStatus(ACTIVE)
        }
    }
}
