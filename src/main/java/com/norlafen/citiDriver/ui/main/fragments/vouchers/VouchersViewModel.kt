/*
 * Holds the voucher screen's state: a voucher list fetched once when the view model is created,
 * and the outcome of each coupon code submitted. Both paths call the repository, pass the response
 * through handleResponse and map its status flag to Success or Error; a thrown exception also
 * becomes Error. The list lives in a StateFlow that keeps its latest value, while coupon results
 * go to a SharedFlow without replay, so only collectors already subscribed see them.
 */
package com.norlafen.citiDriver.ui.main.fragments.vouchers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlafen.citiDriver.pojo.Voucher
import com.norlafen.citiDriver.repository.Repository
import com.norlafen.citiDriver.utils.Resource
import com.norlafen.citiDriver.utils.handleResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class VouchersViewModel @Inject constructor(
    private val repository: Repository
) : ViewModel() {

    /**
     * Starts as Idle so collectors get a value before the load in init emits Loading.
     */
    private val _vouchers = MutableStateFlow<Resource<List<Voucher>>>(Resource.Idle())
    val vouchers = _vouchers.asStateFlow()

    private val _addCoupon = MutableSharedFlow<Resource<Any>>()
    val addCoupon = _addCoupon.asSharedFlow()

    init {
        loadVouchers()
    }

    private fun loadVouchers() = viewModelScope.launch {
        try {
            _vouchers.emit(Resource.Loading())
            val response = repository.getVouchers()
            val result = handleResponse(response)
            if (result.status) {
                val data = result.data!!
                // Vouchers are shown as a reversed view of the received list.
                _vouchers.emit(Resource.Success(data.vouchers.asReversed()))
            } else {
                _vouchers.emit(Resource.Error(message = result.msg))
            }
        } catch (e: Exception) {
            // If the exception has a null message, the text "null" is emitted.
            _vouchers.emit(Resource.Error(message = e.message.toString()))
        }
    }

    /**
     * Each call launches its own coroutine, so repeated submissions can run at the same time and
     * their results arrive in completion order.
     */
    fun addCoupon(code: String) = viewModelScope.launch {
        try {
            _addCoupon.emit(Resource.Loading())
            val response = repository.addCoupon(code)
            val result = handleResponse(response)
            if (result.status) {
                val data = result.data!!
                _addCoupon.emit(Resource.Success(data))
            } else {
                _addCoupon.emit(Resource.Error(message = result.msg))
            }
        } catch (e: Exception) {
            _addCoupon.emit(Resource.Error(message = e.message.toString()))
        }
    }
}
