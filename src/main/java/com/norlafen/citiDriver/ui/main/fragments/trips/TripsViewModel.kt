/*
 * Loads trips from the repository once, when the view model is created, and publishes the outcome
 * through a state flow. The flow starts Idle, turns to Loading when the request begins, then ends
 * as Success holding the trips in reverse order, or as Error holding a message.
 */
package com.norlafen.citiDriver.ui.main.fragments.trips

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlafen.citiDriver.pojo.Trip
import com.norlafen.citiDriver.repository.Repository
import com.norlafen.citiDriver.utils.Resource
import com.norlafen.citiDriver.utils.handleResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class TripsViewModel @Inject constructor(
    private val repository: Repository
) : ViewModel() {

    private val _trips = MutableStateFlow<Resource<List<Trip>>>(Resource.Idle())
    val trips: StateFlow<Resource<List<Trip>>> = _trips.asStateFlow()

    init {
        getMyTrips()
    }

    private fun getMyTrips(): Job = viewModelScope.launch {
        try {
            _trips.emit(Resource.Loading())
            val response = repository.getMyTrips()
            val mainResponse = handleResponse(response)
            if (mainResponse.status) {
                // asReversed gives a reversed view of the list rather than a copy. If data is
                // null, the !! throws and the catch below turns that into Error.
                _trips.emit(Resource.Success(mainResponse.data!!.trips.asReversed()))
            } else {
                _trips.emit(Resource.Error(message = mainResponse.msg))
            }
        } catch (exception: Exception) {
            // Any exception from the request, from handleResponse or from the !! above ends as
            // Error, so the flow never stays at Loading.
            _trips.emit(Resource.Error(message = exception.message.toString()))
        }
    }
}
