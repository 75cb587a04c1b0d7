package com.norlafen.citiDriver.data

import android.content.Context
import android.content.SharedPreferences

object PrefsHelper {

    private const val PREFS_NAME = "shared_prefs"
    /**
     * lateinit: init must run before any getter or setter, or the first access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var preferences: SharedPreferences

    /**
     * The MODE_PRIVATE file is shared by every accessor.
     */
    fun init(context: Context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    val language get() = preferences.getString("lang", "en").toString()
    fun setLanguage(language: String) {
        // apply() updates memory at once and writes to disk in the background, so reads right
        // after see the new value.
        preferences.edit().putString("lang", language).apply()
    }

    val isFirst get() = preferences.getBoolean("is_first", true)
    fun setFirst(isFirst: Boolean) {
        preferences.edit().putBoolean("is_first", isFirst).apply()
    }

    val token get() = preferences.getString("token", "").toString()
    fun setToken(token: String) {
        preferences.edit().putString("token", token).apply()
    }

    fun getFCMToken() = preferences.getString("fcm_token", "").toString()
    fun setFCMToken(token: String) {
        preferences.edit().putString("fcm_token", token).apply()
    }

    /**
     * -1 marks no logged-in user; logout writes it back.
     */
    val userId get() = preferences.getInt("user_id", -1)
    fun setUserId(id: Int) {
        preferences.edit().putInt("user_id", id).apply()
    }

    /**
     * The getter returns the "" default when the key is absent.
     */
    val username get() = preferences.getString("username", "")!!
    fun setUsername(name: String) {
        preferences.edit().putString("username", name).apply()
    }

    val phone get() = preferences.getString("phone", "")!!
    fun setPhone(phone: String) {
        preferences.edit().putString("phone", phone).apply()
    }

    val countryCode get() = preferences.getString("country_code", "")!!
    fun setCountryCode(code: String) {
        preferences.edit().putString("country_code", code).apply()
    }

    val userImage get() = preferences.getString("user_image", "")!!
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
     * A null email removes the key instead of storing null.
     */
    fun setEmail(email: String?) {
        preferences.edit().putString("email", email).apply()
    }

    val catId get() = preferences.getInt("cat_id", -1)
    fun setCatId(catId: Int) {
        preferences.edit().putInt("cat_id", catId).apply()
    }

    val brandId get() = preferences.getInt("brand_id", -1)


    fun getRate() = preferences.getFloat("rate",0.0f)

    fun getCarColor() = preferences.getString("color","").toString()

    fun getCarNum() = preferences.getString("car_num","").toString()
    fun setCarNum(carNum:String) = preferences.edit().putString("car_num",carNum).apply()

    fun getCountryId() = preferences.getInt("country_id",-1)
    fun setCountryId(id: Int) {
        preferences.edit().putInt("country_id", id).apply()
    }

    fun getCurrentTripId() = preferences.getInt("trip_id",-1)
    fun setCurrentTripId(tripId:Int) = preferences.edit().putInt("trip_id",tripId).apply()

    fun getTripPhase() = preferences.getInt("trip_phase",0)
    fun setTripPhase(phase:Int) = preferences.edit().putInt("trip_phase",phase).apply()

    fun getCarBrand() = preferences.getString("brand","").toString()

    fun getCarName() = preferences.getString("car_name","").toString()

    fun getCurrentDestIndex() = preferences.getInt("dest_index",0)
    fun setCurrentDestIndex(index:Int) = preferences.edit().putInt("dest_index",index).apply()


    /**
     * Logout clears only the session and profile fields below; language, first-run flag, FCM
     * token, car and trip state survive.
     */
    fun logout() {
        setToken("")
        setUserId(-1)
        setEmail("")
        setUsername("")
        setPhone("")
        setCountryCode("")
        // Coordinates reset to -1 rather than being removed, so readers see -1f after logout.
        setCurrentLat(-1f)
        setCurrentLng(-1f)
    }
}
