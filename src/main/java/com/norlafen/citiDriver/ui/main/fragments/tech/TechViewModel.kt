/*
 * Holds the tech support message list as one state flow and forwards new support messages to the
 * repository. Loading begins when the view model is created. Both loading and a failed send write
 * to that flow, so a send error replaces the list that was shown.
 */
package com.norlafen.citiDriver.ui.main.fragments.tech

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlafen.citiDriver.pojo.Message
import com.norlafen.citiDriver.pojo.MessagesResponse
import com.norlafen.citiDriver.repository.Repository
import com.norlafen.citiDriver.utils.handleResponse
import com.norlafen.citiDriver.utils.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class TechViewModel @Inject constructor(private val repository: Repository) : ViewModel() {
    companion object {
        private const val TAG = "TechViewModel"
    }


    /**
     * Starts as Idle so collectors have a value before the first Loading.
     */
    private val _messages = MutableStateFlow<Resource<List<Message>>>(Resource.Idle())
    val messages: StateFlow<Resource<List<Message>>> = _messages.asStateFlow()

    init {
        getTechMessages()
    }

    /**
     * A failed send is logged and published as an Error on messages, so the screen that already
     * shows the message tells the user it was not sent.
     */
    fun sendMessageToSupport(
        message: String
    ) = viewModelScope.launch {
        try {
            repository.sendMessageToSupport(message)
        } catch (e: Exception) {
            Log.d(TAG, "sendMessage: ${e.message}")
            _messages.emit(Resource.Error(message = e.message.toString()))
        }
    }



    fun getTechMessages() = viewModelScope.launch {
        try {
            _messages.emit(Resource.Loading())
            // The status flag of the handled response, not an exception, picks Success or Error
            // below.
            val response = handleResponse<MessagesResponse>(repository.getTechMessages())
            if (response.status) {
                // If status is true but data is null, this line throws and the catch publishes an
                // Error.
                val data = response.data!!.messages
                _messages.emit(Resource.Success(data))
            } else {
                _messages.emit(Resource.Error(message = response.msg))
            }

        } catch (e: Exception) {
            // A null exception message becomes the text "null".
            _messages.emit(Resource.Error(message = e.message.toString()))
        }


    }


}
