/*
 * Runs two phone-account requests, a password change and a phone check, through the injected
 * repository. Each call starts a coroutine in viewModelScope that emits Loading and then either
 * Success or Error to that request's own shared flow. The screen must already be collecting a flow
 * before it calls the matching method.
 */
package com.norlafen.citiDriver.ui.login.fragments.forgot

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlafen.citiDriver.pojo.Exist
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
class ForgotViewModel @Inject constructor(
    private val repository: Repository
) : ViewModel() {

    /**
     * There is no replay or buffer, so emit waits for current collectors and drops the value when
     * none are collecting.
     */
    private val _changePassFlow = MutableSharedFlow<Resource<Any>>()
    val changePassFlow: SharedFlow<Resource<Any>> = _changePassFlow.asSharedFlow()

    /**
     * No replay either: a phone screen whose view is rebuilt sees only later results.
     */
    private val _checkPhone = MutableSharedFlow<Resource<Exist>>()
    val checkPhone: SharedFlow<Resource<Exist>> = _checkPhone.asSharedFlow()

    /**
     * Each call starts a separate coroutine, so overlapping calls send their states to the same
     * flow in whatever order they finish.
     */
    fun changePassword(countryCode: String, phone: String, newPassword: String): Job =
        viewModelScope.launch {
            try {
                _changePassFlow.emit(Resource.Loading())
                val response =
                    handleResponse(repository.changePassword(countryCode, phone, newPassword))

                if (response.status) {
                    // A true status with null data throws here and is reported by the catch below
                    // as an Error.
                    _changePassFlow.emit(Resource.Success(response.data!!))
                } else {
                    _changePassFlow.emit(Resource.Error(message = response.msg))
                }
            } catch (e: Exception) {
                // A null exception message becomes the text "null" through toString.
                _changePassFlow.emit(Resource.Error(message = e.message.toString()))
            }
        }

    fun checkPhone(countryCode: String, phone: String): Job = viewModelScope.launch {
        try {
            _checkPhone.emit(Resource.Loading())
            val response = handleResponse(repository.checkPhone(countryCode, phone))

            if (response.status) {
                _checkPhone.emit(Resource.Success(response.data!!))
            } else {
                _checkPhone.emit(Resource.Error(message = response.msg))
            }
        } catch (e: Exception) {
            _checkPhone.emit(Resource.Error(message = e.message.toString()))
        }
    }
}
