/*
 * Fetches the about content once, when the view model is created, and publishes its progress as a
 * StateFlow that starts at Idle and moves to Loading, then Success or Error. The fetch runs in
 * viewModelScope, so a recreated fragment reads the latest state without fetching again.
 */
package com.norlafen.citiDriver.ui.main.fragments.about

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlafen.citiDriver.pojo.About
import com.norlafen.citiDriver.repository.Repository
import com.norlafen.citiDriver.utils.Resource
import com.norlafen.citiDriver.utils.handleResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AboutViewModel
@Inject constructor(
    private val repository: Repository
) : ViewModel() {

    private val _about = MutableStateFlow<Resource<About>>(Resource.Idle())
    val about = _about.asStateFlow()

    init {
        fetchAbout()
    }

    private fun fetchAbout() = viewModelScope.launch {
        try {
            _about.emit(Resource.Loading())
            val response = repository.getAbout();
            // handleResponse turns the response into an object whose status flag chooses between
            // Success and Error.
            val resource = handleResponse(response)
            if (resource.status) {
                _about.emit(Resource.Success(resource.data!!))
            } else {
                _about.emit(Resource.Error(message = resource.msg))
            }
        } catch (e: Exception) {
            // A thrown exception becomes an Error as well; a null message becomes the text "null"
            // through toString.
            _about.emit(Resource.Error(message = e.message.toString()))
        }
    }
}
