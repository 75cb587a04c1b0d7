/*
 * Loads the chat list from repository.getMyChats once, when the view model is created, and exposes
 * each stage of that load as a Resource in a read-only StateFlow.
 */
package com.norlafen.citiDriver.ui.main.fragments.chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlafen.citiDriver.pojo.Chat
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
class ChatsViewModel @Inject constructor(
    private val repository: Repository
) : ViewModel() {

    /**
     * Starts as Idle. A StateFlow keeps only the latest value, so late collectors see the current
     * stage rather than the whole sequence.
     */
    private val _chats = MutableStateFlow<Resource<List<Chat>>>(Resource.Idle())
    val chats: StateFlow<Resource<List<Chat>>> = _chats.asStateFlow()

    /**
     * Runs once per view model instance. Nothing here reloads the list afterwards.
     */
    init {
        getMyChats()
    }

    /**
     * Emits Loading, then one Success with the chats in the server's order, or one Error.
     */
    private fun getMyChats(): Job = viewModelScope.launch {
        try {
            _chats.emit(Resource.Loading())
            val response = handleResponse(repository.getMyChats())
            if (response.status) {
                // A null data with a true status throws here and is reported as Error below.
                _chats.emit(Resource.Success(response.data!!.chats))
            } else {
                _chats.emit(Resource.Error(message = response.msg))
            }
        } catch (e: Exception) {
            // Any failure, including one from handleResponse, ends as Error. A null exception
            // message becomes the text "null".
            _chats.emit(Resource.Error(message = e.message.toString()))
        }
    }
}
