/*
 * Holds four statistics results (total amount, month, week, day) for the UI as read-only
 * StateFlows of Resource. Each flow starts Idle. Each load launches a coroutine in viewModelScope
 * that sets Loading, calls the repository through handleResponse, then sets Success with the data
 * or Error with a message. The total loads once when the ViewModel is built, while month, week and
 * day load only when the UI calls their public methods. Calls are neither cancelled nor
 * deduplicated, so overlapping loads of one flow run side by side and whichever emits last wins.
 */
package com.norlafen.citiDriver.ui.main.fragments.stats

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlafen.citiDriver.pojo.DayStats
import com.norlafen.citiDriver.pojo.MonthStats
import com.norlafen.citiDriver.pojo.TotalAmount
import com.norlafen.citiDriver.pojo.WeekStats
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
class StatsViewModel @Inject constructor(
    private val repository: Repository
) : ViewModel() {
    /**
     * The mutable flow stays private and the public flow is its asStateFlow view, so only this
     * class can emit. Starting at Idle gives collectors a value before any load begins.
     */
    private val _totalAmount: MutableStateFlow<Resource<TotalAmount>> = MutableStateFlow(Resource.Idle())
    val totalAmount: StateFlow<Resource<TotalAmount>> = _totalAmount.asStateFlow()

    private val _monthStats: MutableStateFlow<Resource<MonthStats>> = MutableStateFlow(Resource.Idle())
    val monthStats: StateFlow<Resource<MonthStats>> = _monthStats.asStateFlow()

    private val _weekStats: MutableStateFlow<Resource<WeekStats>> = MutableStateFlow(Resource.Idle())
    val weekStats: StateFlow<Resource<WeekStats>> = _weekStats.asStateFlow()

    private val _dayStats: MutableStateFlow<Resource<DayStats>> = MutableStateFlow(Resource.Idle())
    val dayStats: StateFlow<Resource<DayStats>> = _dayStats.asStateFlow()

    /**
     * Runs once per ViewModel instance, so the total is not fetched again when the screen is
     * recreated while the ViewModel survives.
     */
    init {
        loadTotalAmount()
    }

    /**
     * Returns the Job so a caller could join or cancel it. viewModelScope cancels it when the
     * ViewModel is cleared.
     */
    private fun loadTotalAmount(): Job = viewModelScope.launch {
        _totalAmount.emit(Resource.Loading())
        try {
            val response = handleResponse(repository.getTotalAmount())
            if (response.status) {
                // If status is true but data is null, the !! throws a NullPointerException, which
                // the catch below turns into Error.
                _totalAmount.emit(Resource.Success(response.data!!))
            } else {
                _totalAmount.emit(Resource.Error(message = response.msg))
            }
        } catch (e: Exception) {
            // When the exception has no message, toString() on the null yields the text "null" as
            // the error message.
            _totalAmount.emit(Resource.Error(message = e.message.toString()))
        }
    }

    /**
     * The date string goes to the repository unchanged, and its format is not checked here.
     */
    fun getMonthStats(date: String): Job = viewModelScope.launch {
        _monthStats.emit(Resource.Loading())
        try {
            val response = handleResponse(repository.getMonthStats(date))
            if (response.status) {
                _monthStats.emit(Resource.Success(response.data!!))
            } else {
                _monthStats.emit(Resource.Error(message = response.msg))
            }
        } catch (e: Exception) {
            _monthStats.emit(Resource.Error(message = e.message.toString()))
        }
    }

    /**
     * Every call first emits Loading, so a refresh replaces any earlier Success until the new
     * result arrives.
     */
    fun loadWeekStats(): Job = viewModelScope.launch {
        _weekStats.emit(Resource.Loading())
        try {
            val response = handleResponse(repository.getWeekStats())
            if (response.status) {
                _weekStats.emit(Resource.Success(response.data!!))
            } else {
                _weekStats.emit(Resource.Error(message = response.msg))
            }
        } catch (e: Exception) {
            _weekStats.emit(Resource.Error(message = e.message.toString()))
        }
    }

    /**
     * Follows the same Loading, then Success or Error, sequence as the week load, writing to its
     * own flow.
     */
    fun loadDayStats(): Job = viewModelScope.launch {
        _dayStats.emit(Resource.Loading())
        try {
            val response = handleResponse(repository.getDayStats())
            if (response.status) {
                _dayStats.emit(Resource.Success(response.data!!))
            } else {
                _dayStats.emit(Resource.Error(message = response.msg))
            }
        } catch (e: Exception) {
            _dayStats.emit(Resource.Error(message = e.message.toString()))
        }
    }
}
