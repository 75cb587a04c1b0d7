/*
 * Loads the help questions from the repository once, when the view model is created, and exposes
 * the result as a read-only state flow that goes from Idle to Loading and then to either Success
 * with the question list or Error with a message.
 */
package com.norlafen.citiDriver.ui.main.fragments.help

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlafen.citiDriver.pojo.Question
import com.norlafen.citiDriver.repository.Repository
import com.norlafen.citiDriver.utils.Resource
import com.norlafen.citiDriver.utils.handleResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class HelpViewModel @Inject constructor(
    private val repository: Repository
) : ViewModel() {

    private val _questions =
        MutableStateFlow<Resource<List<Question>>>(Resource.Idle())
    val questions: StateFlow<Resource<List<Question>>> = _questions.asStateFlow()

    init {
        fetchQuestions()
    }

    private fun fetchQuestions() = viewModelScope.launch {
        try {
            _questions.emit(Resource.Loading())
            val response = repository.getQuestions().handleResponse()
            if (response.status) {
                // If data is null despite a true status, the !! throws and the catch below reports
                // an Error instead.
                _questions.emit(Resource.Success(response.data!!.questions))
            } else {
                _questions.emit(Resource.Error(message = response.msg))
            }
        } catch (e: Exception) {
            // An exception without a message yields the text "null" here.
            _questions.emit(Resource.Error(message = e.message.toString()))
        }
    }
}
