/*
 * Loads the wallet screen's bundle list and user profile as soon as the view model is created, and
 * lets the screen top up the balance. Each request runs in viewModelScope and publishes Loading,
 * then Success or Error, wrapped in Resource. Bundles and user are state flows that keep their
 * latest value for new collectors. Top-up results go through a shared flow with no replay, so only
 * collectors active at emission see them. A successful top-up reloads the profile.
 */
package com.norlafen.citiDriver.ui.main.fragments.wallet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlafen.citiDriver.pojo.Bundle
import com.norlafen.citiDriver.pojo.User
import com.norlafen.citiDriver.repository.Repository
import com.norlafen.citiDriver.utils.Resource
import com.norlafen.citiDriver.utils.handleResponse
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class WalletViewModel @Inject constructor(
    private val repository: Repository
) : ViewModel() {

    /**
     * Starts as Idle, but init replaces it with Loading almost at once.
     */
    private val _bundles = MutableStateFlow<Resource<List<Bundle>>>(Resource.Idle())
    val bundles: StateFlow<Resource<List<Bundle>>> = _bundles.asStateFlow()

    private val _user = MutableStateFlow<Resource<User>>(Resource.Idle())
    val user: StateFlow<Resource<User>> = _user.asStateFlow()

    /**
     * With no replay or buffer, an emission made while nobody collects is dropped.
     */
    private val _addBalance = MutableSharedFlow<Resource<Any>>()
    val addBalance: SharedFlow<Resource<Any>> = _addBalance.asSharedFlow()

    /**
     * Both loads are launched as separate coroutines, so their order here does not decide which
     * finishes first.
     */
    init {
        getBundles()
        getProfile()
    }

    private fun getBundles() = viewModelScope.launch {

        try {
            _bundles.emit(Resource.Loading())
            val response = repository.getBundles().handleResponse()
            if (response.status) {
                // Bundles are shown newest first
                _bundles.emit(Resource.Success(response.data!!.bundles.asReversed()))
            } else {
                _bundles.emit(Resource.Error(message = response.msg))
            }
        } catch (e: Exception) {
            // If the exception has no message, toString on null yields the text "null".
            _bundles.emit(Resource.Error(message = e.message.toString()))
        }
    }

    private fun getProfile() = viewModelScope.launch {

        try {
            _user.emit(Resource.Loading())
            val response = repository.getProfile().handleResponse()
            if (response.status) {
                _user.emit(Resource.Success(response.data!!.user))
            } else {
                _user.emit(Resource.Error(message = response.msg))
            }
        } catch (e: Exception) {
            _user.emit(Resource.Error(message = e.message.toString()))
        }
    }

    /**
     * Each call launches its own coroutine, so overlapping top-ups can interleave their Loading
     * and result events.
     */
    fun addBalance(price: String)  = viewModelScope.launch {

        try {
            _addBalance.emit(Resource.Loading())
            val response = repository.addBalance(price).handleResponse()
            if (response.status) {
                _addBalance.emit(Resource.Success(response.data!!))
                // Refresh the profile so the new balance is shown
                getProfile()
            } else {
                _addBalance.emit(Resource.Error(message = response.msg))
            }
        } catch (e: Exception) {
            _addBalance.emit(Resource.Error(message = e.message.toString()))
        }

    }
}
