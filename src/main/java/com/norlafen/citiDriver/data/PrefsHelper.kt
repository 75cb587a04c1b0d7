/*
 * Keeps the signed-in driver's session, profile, car and trip-progress values in one private
 * SharedPreferences file and exposes each key through Kotlin properties and matching getter and
 * setter functions. init must run before any other member, because every accessor reads the
 * lateinit preferences field. Each write uses edit().apply(), which updates the in-memory values
 * at once and saves to disk in the background. logout resets the session and identity keys and
 * leaves the other stored values as they are.
 */
package com.norlafen.citiDriver.data

import android.content.Context
import android.content.SharedPreferences

object PrefsHelper {

    private const val PREFS_NAME = "shared_prefs"
    /**
     * Reading or writing any key before init has assigned this throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var preferences: SharedPreferences

    fun init(context: Context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    /**
     * The JvmName annotations rename the property accessors for the JVM, so they do not clash with
     * the explicit getLanguage and setLanguage functions, which would otherwise have the same JVM
     * signatures.
     */
    @get:JvmName("language") @set:JvmName("language")
    var language get() = preferences.getString("lang", "en").toString()
        set(value) = setLanguage(value)
    fun getLanguage() = language
    fun setLanguage(language: String) {
        preferences.edit().putString("lang", language).apply()
    }

    /**
     * This is true on a fresh install until setFirst(false) stores the flag; nothing in logout
     * resets it.
     */
    val isFirst get() = preferences.getBoolean("is_first", true)
    fun setFirst(isFirst: Boolean) {
        preferences.edit().putBoolean("is_first", isFirst).apply()
    }

    @get:JvmName("token") @set:JvmName("token")
    var token get() = preferences.getString("token", "").toString()
        set(value) = setToken(value)
    fun getToken() = token
    fun setToken(token: String) {
        preferences.edit().putString("token", token).apply()
    }

    /**
     * logout does not clear this key, so the FCM token survives a sign-out.
     */
    fun getFCMToken() = preferences.getString("fcm_token", "").toString()
    fun setFCMToken(token: String) {
        preferences.edit().putString("fcm_token", token).apply()
    }

    @get:JvmName("userId") @set:JvmName("userId")
    var userId get() = preferences.getInt("user_id", -1)
        set(value) = setUserId(value)
    fun getUserId() = userId
    fun setUserId(id: Int) {
        preferences.edit().putInt("user_id", id).apply()
    }

    @get:JvmName("username") @set:JvmName("username")
    var username get() = preferences.getString("username", "")!!
        set(value) = setUsername(value)
    fun setUsername(name: String) {
        preferences.edit().putString("username", name).apply()
    }

    @get:JvmName("phone") @set:JvmName("phone")
    var phone get() = preferences.getString("phone", "")!!
        set(value) = setPhone(value)
    fun setPhone(phone: String) {
        preferences.edit().putString("phone", phone).apply()
    }

    @get:JvmName("countryCode") @set:JvmName("countryCode")
    var countryCode get() = preferences.getString("country_code", "")!!
        set(value) = setCountryCode(value)
    fun setCountryCode(code: String) {
        preferences.edit().putString("country_code", code).apply()
    }

    @get:JvmName("userImage") @set:JvmName("userImage")
    var userImage get() = preferences.getString("user_image", "")!!
        set(value) = setUserImage(value)
    fun setUserImage(code: String) {
        preferences.edit().putString("user_image", code).apply()
    }

    fun setCurrentLat(lat: Float) {
        preferences.edit().putFloat("lat", lat).apply()
    }

    fun setCurrentLng(lng: Float) {
        preferences.edit().putFloat("lng", lng).apply()
    }

    /**
     * Android treats putString with a null value as removing the key, so setEmail(null) makes the
     * next email read return the default "".
     */
    fun setEmail(email: String?) {
        preferences.edit().putString("email", email).apply()
    }
    @get:JvmName("email") @set:JvmName("email")
    var email get() = preferences.getString("email", ""); set(value) = setEmail(value)

    @get:JvmName("catId") @set:JvmName("catId")
    var catId get() = preferences.getInt("cat_id", -1)
        set(value) = setCatId(value)
    fun setCatId(catId: Int) {
        preferences.edit().putInt("cat_id", catId).apply()
    }

    /**
     * brand_id, rate, color, brand and car_name are read here but have no setter in this object,
     * so they keep their defaults unless another code path writes these keys.
     */
    val brandId get() = preferences.getInt("brand_id", -1)


    fun getRate() = preferences.getFloat("rate",0.0f)
    /**
     * Only a getter name is needed because rate is a val, and renaming it avoids a clash with
     * getRate.
     */
    @get:JvmName("rate")
    val rate get() = getRate()

    fun getCarColor() = preferences.getString("color","").toString()
    @get:JvmName("carColor")
    val carColor get() = getCarColor()

    fun getCarNum() = preferences.getString("car_num","").toString()
    fun setCarNum(carNum:String) = preferences.edit().putString("car_num",carNum).apply()
    @get:JvmName("carNum") @set:JvmName("carNum")
    var carNum get() = getCarNum(); set(value) = setCarNum(value)

    fun getCountryId() = preferences.getInt("country_id",-1)
    fun setCountryId(id: Int) {
        preferences.edit().putInt("country_id", id).apply()
    }
    @get:JvmName("countryId") @set:JvmName("countryId")
    var countryId get() = getCountryId(); set(value) = setCountryId(value)

    fun getCurrentTripId() = preferences.getInt("trip_id",-1)
    fun setCurrentTripId(tripId:Int) = preferences.edit().putInt("trip_id",tripId).apply()
    @get:JvmName("currentTripId") @set:JvmName("currentTripId")
    var currentTripId get() = getCurrentTripId(); set(value) = setCurrentTripId(value)

    /**
     * A phase of 0 is returned until a trip phase has been stored.
     */
    fun getTripPhase() = preferences.getInt("trip_phase",0)
    fun setTripPhase(phase:Int) = preferences.edit().putInt("trip_phase",phase).apply()
    @get:JvmName("tripPhase") @set:JvmName("tripPhase")
    var tripPhase get() = getTripPhase(); set(value) = setTripPhase(value)

    fun getCarBrand() = preferences.getString("brand","").toString()
    @get:JvmName("carBrand")
    val carBrand get() = getCarBrand()

    fun getCarName() = preferences.getString("car_name","").toString()
    @get:JvmName("carName")
    val carName get() = getCarName()

    /**
     * The index starts at 0 when none is stored, and logout does not reset it or the trip id.
     */
    fun getCurrentDestIndex() = preferences.getInt("dest_index",0)
    fun setCurrentDestIndex(index:Int) = preferences.edit().putInt("dest_index",index).apply()
    @get:JvmName("currentDestIndex") @set:JvmName("currentDestIndex")
    var currentDestIndex get() = getCurrentDestIndex(); set(value) = setCurrentDestIndex(value)


    fun logout() {
        setToken("")
        setUserId(-1)
        setEmail("")
        setUsername("")
        setPhone("")
        setCountryCode("")
        // Coordinates are reset to -1 rather than removed, and this object has no getter for lat
        // or lng.
        setCurrentLat(-1f)
        setCurrentLng(-1f)
    }
}
