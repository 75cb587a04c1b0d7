/*
 * Runs a phone-and-password login on the view model's scope and reports its progress on a shared
 * flow. Each call first emits Loading, then either Success with the user or Error with a message.
 */
package com.norlafen.citiDriver.ui.login.fragments.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlafen.citiDriver.pojo.User
import com.norlafen.citiDriver.repository.Repository
import com.norlafen.citiDriver.utils.Resource
import com.norlafen.citiDriver.utils.handleResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val repository: Repository
) : ViewModel(){

    /**
     * Neither replay nor buffer is set. Values emitted while nothing collects are dropped, and
     * emit suspends until every current collector has taken the value.
     */
    private val _userFlow = MutableSharedFlow<Resource<User>>()
    val userFlow: SharedFlow<Resource<User>> = _userFlow.asSharedFlow()

    fun login(countryCode:String, phone:String, password:String): Job = viewModelScope.launch{
        try {
            _userFlow.emit(Resource.Loading())
            val response = repository.login(countryCode,phone,password)
            val mainResponse = handleResponse(response)
            if (mainResponse.status) {
                // If a successful response carries no data, the !! throws; the catch below turns
                // that into an Error emission.
                val userResponse = mainResponse.data!!.user
                _userFlow.emit(Resource.Success(userResponse))
            } else {
                _userFlow.emit(Resource.Error(message = mainResponse.msg))
            }
        }catch (e:Exception){
            // A null exception message becomes the text "null" here, not an empty message.
            _userFlow.emit(Resource.Error(message = e.message.toString()))
        }
    }


}
