package com.norlafen.citiDriver.ui.chat_room

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlafen.citiDriver.pojo.Message
import com.norlafen.citiDriver.repository.Repository
import com.norlafen.citiDriver.utils.Resource
import com.norlafen.citiDriver.utils.handleResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class ChatRoomViewModel @Inject constructor(
    private val repository: Repository
) : ViewModel() {

    companion object {
        private const val TAG = "ChatRoomViewModel"
    }

    private val _messages = MutableStateFlow<Resource<List<Message>>>(Resource.Idle())
    val messages: StateFlow<Resource<List<Message>>> = _messages.asStateFlow()

    /**
     * Publishes Loading first, then exactly one Success or Error for this request.
     */
    fun getChatByUserId(userId: Int): Job = viewModelScope.launch {
        try {
            _messages.emit(Resource.Loading())
            val response = repository.getChatByUserId(userId).handleResponse()
            if (response.status) {
                // A null data throws here, and the catch below turns that into an Error.
                val messages = response.data!!.messages
                _messages.emit(Resource.Success(messages))
            } else {
                _messages.emit(Resource.Error(message = response.msg))
            }
        } catch (e: Exception) {
            // A null exception message becomes the text "null" here, not a crash.
            _messages.emit(Resource.Error(message = e.message.toString()))
        }
    }

    /**
     * A failed send is logged and published as an Error on messages, so the screen that already
     * shows the message tells the user it was not sent.
     */
    fun sendMessage(userId: Int, message:String): Job = viewModelScope.launch {
        try {
            repository.sendMessage(userId, message)
        } catch (e: Exception) {
            Log.d(TAG, "sendMessage: ${e.message}")
            _messages.emit(Resource.Error(message = e.message.toString()))
        }
    }
}
