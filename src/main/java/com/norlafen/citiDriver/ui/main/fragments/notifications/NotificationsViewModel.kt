/*
 * Fetches the notifications from the repository as soon as the view model is created, and
 * publishes the result as a state flow that goes from Idle to Loading, then to Success or Error.
 * The UI collects the read-only view, while only this class emits.
 */
package com.norlafen.citiDriver.ui.main.fragments.notifications

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlafen.citiDriver.pojo.Notification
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
class NotificationsViewModel @Inject constructor(
    private val repository: Repository
) : ViewModel() {

    /**
     * Starts at Idle so collectors get a value before the fetch runs.
     */
    private val _notifications : MutableStateFlow<Resource<MutableList<Notification>>> =
        MutableStateFlow(Resource.Idle())
    val notifications : StateFlow<Resource<MutableList<Notification>>> =
        _notifications.asStateFlow()


    init {
        getNotification()

    }

    private fun getNotification(): Job = viewModelScope.launch {
        try {
            _notifications.emit(Resource.Loading())
            val response = repository.getNotifications().handleResponse()
           // A false status becomes Error with the server's message, and the list is read only
           // when status is true.
           if(response.status){
               // Newest notifications first
               _notifications.emit(Resource.Success(response.data!!.notifications.asReversed()))
           }else {
               _notifications.emit(Resource.Error(message = response.msg))
           }


        } catch (e : Exception){
            // A null exception message turns into the text "null" here.
            _notifications.emit( Resource.Error(message = e.message.toString()))
        }
    }
}
