/*
 * Builds a driver sign-up request as a multipart form from the mutable registerBody and sends it
 * through the repository; it also checks a phone number, loads terms and loads categories. Each
 * public method launches a coroutine in viewModelScope that emits Loading, then Success or Error,
 * to its own flow. Exceptions inside each try, from the repository call, from handleResponse or
 * from a `!!` on the data, become Error carrying the exception message. userFlow and checkPhone
 * are SharedFlows with no replay, so only collectors already subscribed see their results, while
 * termsFlow and cats are StateFlows that start at Idle and hold the latest value. The screen must
 * fill registerBody, including every file field, before it calls register.
 */
package com.norlafen.citiDriver.ui.login.fragments.register

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlafen.citiDriver.pojo.Cat
import com.norlafen.citiDriver.pojo.Exist
import com.norlafen.citiDriver.pojo.RegisterBody
import com.norlafen.citiDriver.pojo.Terms
import com.norlafen.citiDriver.pojo.User
import com.norlafen.citiDriver.repository.Repository
import com.norlafen.citiDriver.utils.handleResponse
import com.norlafen.citiDriver.utils.Resource
import com.musfick.requestbodywithprogress.ReqBodyWithProgress
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

@HiltViewModel
class RegisterViewModel @Inject constructor(
    private val repository: Repository
): ViewModel() {

    /**
     * Shared mutable holder that the screen fills step by step; register reads its fields only
     * when its coroutine runs, not when they are set.
     */
    val registerBody = RegisterBody()

    /**
     * Created with no replay, so a result emitted while nothing collects is lost rather than
     * delivered later.
     */
    private val _userFlow = MutableSharedFlow<Resource<User>>()
    val userFlow = _userFlow.asSharedFlow()

    /**
     * Holds the latest upload figure reported by ReqBodyWithProgress, starting at 0 before any
     * upload.
     */
    private val _progress = MutableStateFlow<Int>(0)
    val progress = _progress.asStateFlow()

    private val _checkPhone = MutableSharedFlow<Resource<Exist?>>()
    val checkPhone = _checkPhone.asSharedFlow()

    /**
     * Stays Idle until getTerms is called, and a collector that subscribes later still gets the
     * latest state.
     */
    private val _termsFlow = MutableStateFlow<Resource<Terms?>>(Resource.Idle())
    val termsFlow = _termsFlow.asStateFlow()

    private val _cats = MutableStateFlow<Resource<List<Cat>?>>(Resource.Idle())
    val cats = _cats.asStateFlow()

    /**
     * Builds every form part first and only then wraps the body and posts it, so userFlow sees
     * Loading only once the whole body is built.
     */
    fun register() = viewModelScope.launch {

        val builder: MultipartBody.Builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        builder.addFormDataPart("first_name", registerBody.firstName)
        builder.addFormDataPart("last_name", registerBody.lastName)
        builder.addFormDataPart("country_code", registerBody.countryCode)
        builder.addFormDataPart("phone", registerBody.phone)
        builder.addFormDataPart("password", registerBody.password)
        // Sent as the same literal for every registration, whatever registerBody holds.
        builder.addFormDataPart("country_id", "10")
        builder.addFormDataPart("email", registerBody.email)
        builder.addFormDataPart("cat_id", registerBody.catId.toString())
        builder.addFormDataPart("car_brand", registerBody.carBrand)
        builder.addFormDataPart("car_name", registerBody.carName)
        builder.addFormDataPart("car_number", registerBody.carNumber)
        builder.addFormDataPart("manufacturing_year", registerBody.manufacturingYear)
        builder.addFormDataPart("car_color", registerBody.carColor)
        builder.addFormDataPart("mobile_id", registerBody.mobileId.toString())
        // Each `!!` throws NullPointerException when that file is unset, and because this happens
        // before the try block, no Error reaches userFlow and the launched coroutine fails
        // instead.
        builder.addFormDataPart(
            "car_image",
            registerBody.carImage!!.name,
            registerBody.carImage!!.asRequestBody("image/*".toMediaTypeOrNull())
        )

        builder.addFormDataPart(
            "driving_license",
            registerBody.drivingLicense!!.name,
            registerBody.drivingLicense!!.asRequestBody("image/*".toMediaTypeOrNull())
        )

        builder.addFormDataPart(
            "tax_return",
            registerBody.taxReturn!!.name,
            registerBody.taxReturn!!.asRequestBody("image/*".toMediaTypeOrNull())
        )

        builder.addFormDataPart(
            "image",
            registerBody.personalImage!!.name,
            registerBody.personalImage!!.asRequestBody("image/*".toMediaTypeOrNull())
        )

        builder.addFormDataPart(
            "car_insurance",
            registerBody.carInsurance!!.name,
            registerBody.carInsurance!!.asRequestBody("image/*".toMediaTypeOrNull())
        )

        builder.addFormDataPart(
            "taxi_driver_license",
            registerBody.taxiDriverLicense!!.name,
            registerBody.taxiDriverLicense!!.asRequestBody("image/*".toMediaTypeOrNull())
        )
        builder.addFormDataPart(
            "bank_statement",
            registerBody.bankStatement!!.name,
            registerBody.bankStatement!!.asRequestBody("image/*".toMediaTypeOrNull())
        )

        builder.addFormDataPart(
            "identity",
            registerBody.identity!!.name,
            registerBody.identity!!.asRequestBody("image/*".toMediaTypeOrNull())
        )

        builder.addFormDataPart(
            "company_certificate",
            registerBody.companyCertificate!!.name,
            registerBody.companyCertificate!!.asRequestBody("image/*".toMediaTypeOrNull())
        )

        builder.addFormDataPart(
            "taxi_license",
            registerBody.taxiLicense!!.name,
            registerBody.taxiLicense!!.asRequestBody("image/*".toMediaTypeOrNull())
        )

        builder.addFormDataPart(
            "carriage_card",
            registerBody.carriageCard!!.name,
            registerBody.carriageCard!!.asRequestBody("image/*".toMediaTypeOrNull())
        )
        builder.addFormDataPart(
            "carriage_card",
            registerBody.carriageCard!!.name,
            registerBody.carriageCard!!.asRequestBody("image/*".toMediaTypeOrNull())
        )

        // Building the body here fixes the part order and content; the wrapper below only reports
        // how much of it has been written.
        val body = builder.build()

        // Publishes upload progress to the progress flow
        val reqBody = ReqBodyWithProgress(body){
            Log.d("Upload Progress:", "$it")
            // The progress callback is not a suspend function, so each report launches its own
            // coroutine to call emit; StateFlow then drops a value equal to the current one.
            viewModelScope.launch {
                _progress.emit(it)
            }
        }

        try {
            _userFlow.emit(Resource.Loading())
            // handleResponse runs inside the try, so whatever it throws is turned into an Error
            // emission below.
            val response = repository.register(reqBody).handleResponse()

            if (response.status)
                // When status is true but data is null, `!!` throws, and the catch emits Error
                // with that exception's message.
                _userFlow.emit(Resource.Success(response.data!!.user))
            else
                _userFlow.emit(Resource.Error(message = response.msg))

        } catch (e: Exception) {
            // String interpolation turns a null message into the text "null", so the collector
            // always gets a non-null string.
            _userFlow.emit(Resource.Error(message = "${e.message}"))
        }
    }

    /**
     * Results go to checkPhone, which replays none of them to a later collector.
     */
    fun checkPhone(countryCode: String, phone: String) = viewModelScope.launch {
        try {
            _checkPhone.emit(Resource.Loading())
            val response = repository.checkPhone(countryCode, phone).handleResponse()

            if (response.status)
                // Success wraps the non-null data even though the flow's type allows null, and a
                // null body goes to the catch through `!!`.
                _checkPhone.emit(Resource.Success(response.data!!))
            else
                _checkPhone.emit(Resource.Error(message = response.msg))

        } catch (e: Exception) {
            _checkPhone.emit(Resource.Error(message = e.message.toString()))
        }
    }

    /**
     * Each call emits Loading again, replacing any earlier Success or Error held by termsFlow.
     */
    fun getTerms() = viewModelScope.launch {
        try {
            _termsFlow.emit(Resource.Loading())
            val response = repository.getTerms().handleResponse()

            if (response.status)
                _termsFlow.emit(Resource.Success(response.data!!))
            else
                _termsFlow.emit(Resource.Error(message = response.msg))

        } catch (e: Exception) {
            _termsFlow.emit(Resource.Error(message = e.message.toString()))
        }
    }

    fun getCats() = viewModelScope.launch {
        try {
            _cats.emit(Resource.Loading())
            // also runs the block on the parsed response and returns it unchanged, and that
            // returned value is not used.
            repository.getCats().handleResponse().also { response ->
                if (response.status)
                    // Only the cats list inside data is published, so the flow holds a List<Cat>
                    // and not the whole response.
                    _cats.emit(Resource.Success(response.data!!.cats))
                else
                    _cats.emit(Resource.Error(message = response.msg))
            }
        } catch (e: Exception) {
            // A failed request leaves cats at Error until getCats is called again, since nothing
            // else writes to this flow.
            _cats.emit(Resource.Error(message = e.message.toString()))
        }
    }
}
