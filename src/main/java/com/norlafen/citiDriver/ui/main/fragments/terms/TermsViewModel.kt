package com.norlafen.citiDriver.ui.main.fragments.terms

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlafen.citiDriver.pojo.Terms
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
class TermsViewModel @Inject constructor(
    private val repository: Repository
) : ViewModel() {

    private val _terms = MutableStateFlow<Resource<Terms>>(Resource.Idle())
    val terms: StateFlow<Resource<Terms>> = _terms.asStateFlow()

    init {
        // Runs once per ViewModel, so a configuration change keeps the loaded terms.
        getTerms()
    }

    private fun getTerms() = viewModelScope.launch {
        try {
            _terms.emit(Resource.Loading())
            val response = handleResponse(repository.getTerms())
            if (response.status) {
                // A null data with a true status throws here and the catch reports it as Error.
                _terms.emit(Resource.Success(response.data!!))
            } else {
                _terms.emit(Resource.Error(message = response.msg))
            }
        } catch (e: Exception) {
            _terms.emit(Resource.Error(message = e.message.toString()))
        }
    }
}
