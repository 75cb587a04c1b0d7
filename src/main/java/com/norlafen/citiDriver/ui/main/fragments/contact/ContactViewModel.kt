/*
 * Loads the contact details once, when the view model is created, and exposes the progress as a
 * state flow of Resource values. The flow starts as Idle and moves to Loading. It then ends as
 * Success with the contact, or as Error carrying the server's message or the exception's message.
 */
package com.norlafen.citiDriver.ui.main.fragments.contact

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlafen.citiDriver.pojo.Contact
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
class ContactViewModel @Inject constructor(
    private val repository: Repository
) : ViewModel() {
    private val _contact: MutableStateFlow<Resource<Contact>> = MutableStateFlow(Resource.Idle())
    val contact: StateFlow<Resource<Contact>> = _contact.asStateFlow()

    init {
        getContact()
    }

    private fun getContact(): Job = viewModelScope.launch {
        try {
            _contact.emit(Resource.Loading())

            val response = repository.getContact().handleResponse()
            // A false status reports the response's msg text as the error, without reading data.
            if (response.status) {
                _contact.emit(Resource.Success(response.data!!.contact))

            } else {
                _contact.emit(Resource.Error(message = response.msg))
            }
        } catch (e: Exception) {
            // A successful status with no data payload also lands here, because the non-null
            // assertion on data throws.
            _contact.emit(Resource.Error(message = e.message.toString()))
        }
    }
}
