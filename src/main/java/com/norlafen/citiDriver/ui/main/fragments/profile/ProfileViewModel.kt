/*
 * Loads the signed-in driver's profile when the ViewModel is created, and exposes profile update,
 * password change and account deletion as flows for the UI to collect. Each action runs in
 * viewModelScope, emits Loading, calls the repository, passes the response through handleResponse,
 * and then emits Success with the data or Error with the result or exception message. The user
 * flow is a StateFlow, so a new collector gets the latest state at once. The other results are
 * SharedFlows with no replay, so only collectors active at the time of emission receive them.
 */
package com.norlafen.citiDriver.ui.main.fragments.profile

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlafen.citiDriver.data.PrefsHelper
import com.norlafen.citiDriver.pojo.UpdateProfileBody
import com.norlafen.citiDriver.pojo.User
import com.norlafen.citiDriver.repository.Repository
import com.norlafen.citiDriver.utils.Resource
import com.norlafen.citiDriver.utils.handleResponse
import com.musfick.requestbodywithprogress.ReqBodyWithProgress
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

@HiltViewModel
class ProfileViewModel @Inject constructor(private val repository: Repository) : ViewModel() {

    /**
     * Starts as Idle and moves to Loading as soon as init calls getProfile.
     */
    private val _user = MutableStateFlow<Resource<User>>(Resource.Idle())
    val user: StateFlow<Resource<User>> = _user.asStateFlow()

    /**
     * The update, changePassFlow and delete flows are event streams: a result emitted while
     * nothing is collecting is dropped rather than kept.
     */
    private val _update = MutableSharedFlow<Resource<Any>>()
    val update: SharedFlow<Resource<Any>> = _update.asSharedFlow()

    /**
     * Holds the last upload progress value reported during updateProfile, starting at 0.
     */
    private val _progress = MutableStateFlow(0)
    val progress: StateFlow<Int> = _progress.asStateFlow()

    private val _changePassFlow = MutableSharedFlow<Resource<Any>>()
    val changePassFlow: SharedFlow<Resource<Any>> = _changePassFlow.asSharedFlow()

    private val _delete = MutableSharedFlow<Resource<Any>>()
    val delete: SharedFlow<Resource<Any>> = _delete.asSharedFlow()

    companion object {
        private const val TAG = "ProfileViewModel"
    }

    init {
        getProfile()
    }

    /**
     * Also called after a successful update, so user goes through Loading again before it shows
     * the saved values.
     */
    private fun getProfile(): Job = viewModelScope.launch {
        try {
            _user.emit(Resource.Loading())
            // handleResponse turns the raw response into a result with status, data and msg, which
            // the branches below read.
            val result = repository.getProfile().handleResponse()
            if (result.status) {
                _user.emit(Resource.Success(result.data!!.user))
            } else {
                _user.emit(Resource.Error(message = result.msg))
            }
        } catch (ex: Exception) {
            // If the exception has no message, null.toString() produces the text "null" as the
            // error message.
            _user.emit(Resource.Error(message = ex.message.toString()))
        }
    }

    fun updateProfile(updateProfileBody: UpdateProfileBody) = viewModelScope.launch {
        val builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)

        // The driver id comes from PrefsHelper, not from the body, and is sent as a text form
        // field with the other profile fields.
        builder.addFormDataPart("driver_id", PrefsHelper.getUserId().toString())
        builder.addFormDataPart("first_name", updateProfileBody.firstName)
        builder.addFormDataPart("last_name", updateProfileBody.lastName)
        builder.addFormDataPart("country_code", updateProfileBody.countryCode)
        builder.addFormDataPart("phone", updateProfileBody.phone)
        builder.addFormDataPart("email", updateProfileBody.email)
        builder.addFormDataPart("registration_number", updateProfileBody.registrationNumber)

        // profile pic
        updateProfileBody.profilePic?.let { file ->
            val requestFile = file.asRequestBody("image/*".toMediaTypeOrNull())
            // Each image part is added only when its file is non-null, under its own field name
            // with the file's name and a generic image type. An absent image leaves its field out
            // of the form.
            builder.addFormDataPart("image", file.name, requestFile)
        }
        updateProfileBody.drivingLicenseImage?.let { file ->
            val requestFile = file.asRequestBody("image/*".toMediaTypeOrNull())
            builder.addFormDataPart("driving_license_image", file.name, requestFile)
        }
        updateProfileBody.carLicenseImage?.let { file ->
            val requestFile = file.asRequestBody("image/*".toMediaTypeOrNull())
            builder.addFormDataPart("car_license_image", file.name, requestFile)
        }

        val body = builder.build()

        // The wrapper calls the lambda as the body is written. Because the callback is not a
        // suspend function, each value is logged and emitted from a newly launched coroutine.
        val progress = ReqBodyWithProgress(body) {
            Log.d("Upload Progress:", "" + it)
            viewModelScope.launch { _progress.emit(it) }
        }

        try {
            _update.emit(Resource.Loading())
            val result = repository.updateProfile(progress).handleResponse()
            if (result.status) {
                _update.emit(Resource.Success(result.data!!))
                // A successful update triggers a profile reload so that user reflects the server's
                // copy.
                getProfile()
            } else {
                Log.d(TAG, "updateProfile: ${result.msg}")
                _update.emit(Resource.Error(message = result.msg))
            }
        } catch (ex: Exception) {
            Log.d(TAG, "updateProfile: ${ex.message}: $ex")
            _update.emit(Resource.Error(message = ex.message.toString()))
        }
    }

    /**
     * Both passwords are passed to the repository exactly as given; this method does no local
     * check on them.
     */
    fun changePassword(oldPassword: String, newPassword: String) = viewModelScope.launch {
        try {
            _changePassFlow.emit(Resource.Loading())
            val result = repository
                .changePassword(oldPassword, newPassword)
                .handleResponse()
            if (result.status)
                _changePassFlow.emit(Resource.Success(result.data!!))
            else
                _changePassFlow.emit(Resource.Error(message = result.msg))
        } catch (ex: Exception) {
            _changePassFlow.emit(Resource.Error(message = ex.message.toString()))
        }
    }

    /**
     * Follows the same Loading, Success or Error sequence as the other actions, reporting through
     * the delete flow.
     */
    fun deleteAccount() = viewModelScope.launch {
        try {
            _delete.emit(Resource.Loading())
            val result = repository.deleteAccount().handleResponse()
            if (result.status)
                _delete.emit(Resource.Success(result.data!!))
            else
                _delete.emit(Resource.Error(message = result.msg))
        } catch (ex: Exception) {
            _delete.emit(Resource.Error(message = ex.message.toString()))
        }
    }
}
