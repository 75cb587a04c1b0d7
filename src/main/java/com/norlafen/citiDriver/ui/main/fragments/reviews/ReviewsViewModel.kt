/*
 * Requests the reviews once, when the view model is created, and exposes the result as a StateFlow
 * that moves from Idle to Loading and then to Success or Error. Because the state lives in the
 * view model, a recreated fragment gets the latest value without a new request.
 */
package com.norlafen.citiDriver.ui.main.fragments.reviews

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlafen.citiDriver.pojo.Review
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
class ReviewsViewModel @Inject constructor(
    private val repository: Repository
) : ViewModel() {

    private val _reviews = MutableStateFlow<Resource<List<Review>>>(Resource.Idle())
    val reviews: StateFlow<Resource<List<Review>>> = _reviews.asStateFlow()

    init {
        getMyReviews()
    }

    private fun getMyReviews() = viewModelScope.launch {
        try {
            _reviews.emit(Resource.Loading())

            val response = repository.getMyReviews()
            // handleResponse gives status, msg and data, and a false status sends msg on as the
            // error text.
            val handledResponse = response.handleResponse()

            if (handledResponse.status) {

                // Null data throws here, and the catch below turns it into Error.
                val reviews =
                    handledResponse.data!!

                // newest first, as a reversed view over the received list
                _reviews.emit(Resource.Success(reviews.reviews.asReversed()))
            } else {
                _reviews.emit(
                    Resource.Error(message = handledResponse.msg)
                )
            }
        } catch (e: Exception) {
            // Any exception from the request or unwrapping ends as Error, and a null exception
            // message becomes the text "null".
            _reviews.emit(
                Resource.Error(message = e.message.toString())
            )
        }
    }
}
