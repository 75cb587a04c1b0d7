// Stand-in for the ride service's REST backend (the remote server behind api/RetrofitApi.kt, which
// can't be had here), its FCM push sender and its customer/admin side. An in-memory HTTP server on
// 127.0.0.1 (JDK HttpServer) serving every RetrofitApi endpoint under /api/ with the
// MainResponse {status, msg, data} envelope, the files uploaded to it under /uploads/car_details_images/
// (the driver's image as a full address, documents by name) and the Directions stand-in (Directions.kt).
// Everything is computed from the state the app and the calls below create; nothing persists.
// Point the app at start()'s URL with the JVM property citi.base_url; set push to deliver FCM data
// messages to the app's FirebaseMessagingService.
package backend

import com.google.firebase.database.FirebaseDatabase
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.maps.model.LatLng
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLConnection
import java.net.URLDecoder
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.YearMonth
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger

/** A point of a trip as the customer side gives it. */
data class Place(val lat: Double, val lng: Double, val address: String)

/**
 * Tariff (applied at driver/finish-trip):
 * - distance km = the larger of the distance the app reports and the straight-line length from the
 *   pickup through the trip's stops to the finish point the app sends (a lower bound of the drive);
 * - minutes = whole minutes between driver/start-trip and driver/finish-trip (server clock);
 * - price = BASE_FARE + km * the category's price_for_kilo + minutes * PER_MINUTE;
 * - waiting_cost = waiting_time (minutes) * WAITING_PER_MINUTE;
 * - tax = VAT_RATE * (price + waiting_cost); final_total = price + waiting_cost + tax;
 * - app fee (stats' app_trip_percent) = APP_FEE_RATE * (price + waiting_cost).
 * All amounts are rounded to 2 decimals.
 *
 * Stats (your-progress*) cover the driver's finished trips by finish time, local zone: all of them
 * (your-progress), today (in-day), Monday to Sunday of this week (in-week), the month named by
 * `date` as "March 2025" (English month names; current month when absent). DayInfo rows are one
 * per trip: date "yyyy-MM-dd", day_name English, time "HH:mm", amounts as "0.00" strings.
 */
class BackendStub {
    /** Receives every FCM data message the server sends (trip request, cancel, chat). */
    var push: ((Map<String, String>) -> Unit)? = null

    private var server: HttpServer? = null
    /**
     * Counts exchanges that handle has entered and not yet left. The decrement sits in handle's
     * finally block, so busy drops back to false even after a failing request. A run can therefore
     * wait for busy to be false before reading state that a request changes.
     */
    private val inHand = AtomicInteger()

    /** True while a request is being answered. */
    val busy get() = inHand.get() > 0
    private val lock = Any()
    private val gson = GsonBuilder().serializeNulls().create()
    private var lastId = 0
    private val uploads = mutableMapOf<String, ByteArray>()

    private val drivers = linkedMapOf<Int, Driver>()
    private val customers = linkedMapOf<Int, Customer>()
    private val trips = linkedMapOf<Int, Trip>()
    private val driverReviews = mutableListOf<Rating>()
    private val customerRatings = mutableListOf<Rating>()
    private val chat = mutableListOf<Line>()
    private val support = mutableListOf<Line>()
    private val notices = mutableListOf<Notice>()
    private val categories = listOf(
        Category(1, "Standard", "Up to 4 passengers", 12.0),
        Category(2, "Comfort", "Newer cars, more room", 16.0),
        Category(3, "XL", "Up to 7 passengers", 20.0)
    )
    private val bundles = listOf(
        Bundle(1, 10, "Small", "Pay 500, get 550", 550.0, 500.0),
        Bundle(2, 10, "Large", "Pay 1000, get 1150", 1150.0, 1000.0)
    )
    private val coupons = mutableListOf(
        Coupon(1, "WELCOME100", LocalDate.now().plusYears(1), 10.0, 100, 1, 100.0)
    )

    private class Driver(val id: Int, var token: String) {
        var firstName = ""; var lastName = ""; var email = ""; var countryCode = ""; var phone = ""
        var password = ""; var countryId = 0; var catId = 0; var locale = "en"; var mobileId = 0
        var carBrand = ""; var carName = ""; var carNumber = ""; var manufacturingYear = ""; var carColor = ""
        var registrationNumber = ""; var image = ""
        val files = mutableMapOf<String, String>()
        var active = 0; var status = 0; var fcmToken: String? = null; var lat = 0.0; var lng = 0.0
        var balance = 0.0
        val usedCoupons = mutableSetOf<String>()
    }

    private class Customer(val id: Int, val firstName: String, val lastName: String, val countryCode: String, val phone: String)

    private class Trip(
        val id: Int, val targetId: Int, val customerId: Int, val catId: Int, val src: Place, var dest: Place?,
        val stops: List<Place>, val hasBags: Int, val goingComingBack: Int, val paymentMethod: Int,
        val dateTrip: String?, val timeTrip: String?, var distance: Double, var duration: Double, val createdAt: Long
    ) {
        var driverId = 0; var arrived = false; var startedAt: Long? = null; var finishedAt: Long? = null
        var canceled = false; var price: Double? = null; var waitingCost: Double? = null; var tax: Double? = null
        var finalTotal: Double? = null; var appFee = 0.0
    }

    private class Rating(val id: Int, val driverId: Int, val customerId: Int, val rate: Double, val comment: String?, val at: Long)
    private class Line(val driverId: Int, val customerId: Int, val userIsSender: Int, val message: String, val at: Long)
    private class Notice(val id: Int, val driverId: Int, val title: String, val body: String, val tripId: Int?, val at: Long)
    private class Category(val id: Int, val name: String, val subtitle: String, val pricePerKm: Double)
    private class Bundle(val id: Int, val countryId: Int, val name: String, val desc: String, val delivered: Double, val paid: Double)
    private class Coupon(
        val id: Int, val code: String, val endDate: LocalDate, val percent: Double, val countOfUse: Int,
        val countOfTrips: Int, val amount: Double
    ) { var uses = 0 }

    private class Reply(val status: Boolean, val msg: String, val data: Any? = null)

    private class Req(
        val token: String?, val lang: String, val query: Map<String, String>, val fields: Map<String, String>,
        val files: Map<String, String>, val json: JsonObject?, val bytes: Map<String, ByteArray> = emptyMap()
    ) {
        operator fun get(key: String): String? =
            fields[key] ?: json?.get(key)?.takeUnless { it.isJsonNull }?.asString ?: query[key]

        fun int(key: String) = get(key)?.trim()?.toIntOrNull()
        fun double(key: String) = get(key)?.trim()?.replace(',', '.')?.toDoubleOrNull()
    }

    fun start(): String {
        // Port 0 lets the OS pick a free port, so each start() gets its own address. The returned
        // URL ends in /api/, the prefix that handle strips before routing.
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        s.createContext("/") { handle(it) }
        s.start()
        server = s
        return "http://127.0.0.1:${s.address.port}/api/"
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    // ---- customer / admin side ----

    /** Creates a driver as registration would, with no documents; active unless told otherwise. */
    fun addDriver(
        firstName: String, lastName: String, countryCode: String, phone: String, password: String,
        catId: Int = 1, countryId: Int = 10, active: Boolean = true, carBrand: String = "Toyota",
        carName: String = "Corolla", carNumber: String = "AB12345", manufacturingYear: String = "2020",
        carColor: String = "FF2E7D32"
    ): Int = synchronized(lock) {
        val fields = mapOf(
            "first_name" to firstName, "last_name" to lastName, "country_code" to countryCode, "phone" to phone,
            "password" to password, "cat_id" to "$catId", "country_id" to "$countryId", "car_brand" to carBrand,
            "car_name" to carName, "car_number" to carNumber, "manufacturing_year" to manufacturingYear,
            "car_color" to carColor
        )
        val d = createDriver(Req(null, "en", emptyMap(), fields, emptyMap(), null))
        d.active = if (active) 1 else 0
        d.id
    }

    /** Activates a registered driver (new registrations are inactive); false if none has that phone. */
    fun activateDriver(countryCode: String, phone: String): Boolean = synchronized(lock) {
        find(countryCode, phone)?.let { it.active = 1 } != null
    }

    fun driverId(countryCode: String, phone: String): Int? = synchronized(lock) { find(countryCode, phone)?.id }

    fun addCustomer(firstName: String, lastName: String, countryCode: String, phone: String): Int = synchronized(lock) {
        val c = Customer(++lastId, firstName, lastName, countryCode.trim().removePrefix("+"), phone)
        customers[c.id] = c
        c.id
    }

    /**
     * A customer asks driverId for a ride: stores the trip (distance km and duration minutes are
     * estimated along the straight line) and pushes {driver, trip_id, title, body}. Returns its id.
     */
    fun requestTrip(
        driverId: Int, customerId: Int, src: Place, dest: Place? = null, stops: List<Place> = emptyList(),
        hasBags: Boolean = false, goingAndComingBack: Boolean = false, paymentMethod: Int = 2,
        dateTrip: String? = null, timeTrip: String? = null
    ): Int {
        val message = synchronized(lock) {
            val d = requireNotNull(drivers[driverId]) { "No driver $driverId" }
            requireNotNull(customers[customerId]) { "No customer $customerId" }
            val km = if (dest == null) 0.0 else pathKm((listOf(src) + stops + dest).map { LatLng(it.lat, it.lng) })
            val t = Trip(
                ++lastId, driverId, customerId, d.catId, src, dest, stops, if (hasBags) 1 else 0,
                if (goingAndComingBack) 1 else 0, paymentMethod, dateTrip, timeTrip, round2(km),
                round2(km / AVERAGE_SPEED_KMH * 60), System.currentTimeMillis()
            )
            trips[t.id] = t
            notify(
                d.id, "New trip request", "From ${src.address} to ${dest?.address ?: "a destination to be set"}", t.id,
                mapOf("driver" to "${d.id}", "trip_id" to "${t.id}")
            )
        }
        // The push map is built under the lock but handed to push only after the lock is released,
        // on the thread that called requestTrip. Delivery is therefore in-process and finishes
        // before requestTrip returns, rather than going through FCM's servers. A push callback
        // that calls this server back over HTTP does not wait on the lock.
        push?.invoke(message)
        return message.getValue("trip_id").toInt()
    }

    /**
     * The customer cancels: marks the trip canceled, pushes {trip_id, canceled:"1", title, body} and
     * writes Drivers/<driverId>/isTripCancelled = 1. False if the trip is unknown, finished or
     * already canceled.
     */
    fun cancelTripByCustomer(tripId: Int): Boolean {
        val (driverId, message) = synchronized(lock) {
            val t = trips[tripId]?.takeIf { !it.canceled && it.finishedAt == null } ?: return false
            t.canceled = true
            val driverId = if (t.driverId != 0) t.driverId else t.targetId
            driverId to notify(
                driverId, "Trip cancelled", "The customer cancelled trip #${t.id}", t.id,
                mapOf("trip_id" to "${t.id}", "canceled" to "1")
            )
        }
        // The Realtime Database write and the push both run outside the lock. Any HTTP call they
        // cause can be served while they run.
        flagTripCancelled(driverId)
        push?.invoke(message)
        return true
    }

    /** A customer writes to a driver: stored in their chat and pushed as {sender_id, title, body}. */
    fun sendChatMessage(customerId: Int, driverId: Int, message: String) {
        val data = synchronized(lock) {
            val c = requireNotNull(customers[customerId]) { "No customer $customerId" }
            require(drivers.containsKey(driverId)) { "No driver $driverId" }
            chat += Line(driverId, customerId, 1, message, System.currentTimeMillis())
            notify(driverId, "${c.firstName} ${c.lastName}", message, null, mapOf("sender_id" to "${c.id}"))
        }
        push?.invoke(data)
    }

    /** The customer rates the driver of a finished trip (shown in driver/my_reviews). */
    fun rateDriver(tripId: Int, rate: Float, comment: String? = null): Boolean = synchronized(lock) {
        val t = trips[tripId]?.takeIf { it.finishedAt != null } ?: return false
        driverReviews += Rating(++lastId, t.driverId, t.customerId, rate.toDouble(), comment, System.currentTimeMillis())
        true
    }

    /**
     * Support answers a driver in driver/chat-with-support. In the support chat the driver is the
     * user: the driver's own lines carry user_is_sender 1 (as the app echoes them), support's 0.
     */
    fun replyFromSupport(driverId: Int, message: String) = synchronized(lock) {
        require(drivers.containsKey(driverId)) { "No driver $driverId" }
        support += Line(driverId, 0, 0, message, System.currentTimeMillis())
    }

    /** requested, accepted, arrived, started, finished or canceled; null for an unknown trip. */
    fun tripStatus(tripId: Int): String? = synchronized(lock) {
        val t = trips[tripId] ?: return null
        when {
            t.canceled -> "canceled"
            t.finishedAt != null -> "finished"
            t.startedAt != null -> "started"
            t.arrived -> "arrived"
            t.driverId != 0 -> "accepted"
            else -> "requested"
        }
    }

    /** The one write into the Firebase Realtime Database stand-in (stubs/lib, com.google.firebase.database). */
    private fun flagTripCancelled(driverId: Int) {
        FirebaseDatabase.getInstance().getReference("Drivers").child(driverId.toString())
            .child("isTripCancelled").setValue(1)
    }

    /** Records the notification and returns the push data (with title and body) to send after the lock. */
    private fun notify(driverId: Int, title: String, body: String, tripId: Int?, data: Map<String, String>): Map<String, String> {
        notices += Notice(++lastId, driverId, title, body, tripId, System.currentTimeMillis())
        return data + mapOf("title" to title, "body" to body)
    }

    // ---- HTTP ----

    private fun handle(ex: HttpExchange) {
        inHand.incrementAndGet()
        try {
            val body = ex.requestBody.readBytes()
            val path = ex.requestURI.path
            val query = decodeForm(ex.requestURI.rawQuery.orEmpty())
            // Uploaded files are looked up before any routing, keyed by the path after the uploads
            // prefix. Only multipart parts that carry a filename are stored, and a later upload
            // with the same file name replaces the earlier bytes.
            val file = if (path.startsWith("/$UPLOADS")) synchronized(lock) { uploads[path.removePrefix("/$UPLOADS")] } else null
            if (file != null) return send(ex, 200, file, URLConnection.guessContentTypeFromName(path) ?: "application/octet-stream")
            val (code, json) = when {
                path == "/maps/api/directions/json" -> 200 to directionsJson(query)
                path.startsWith("/api/") -> {
                    val req = parse(ex, body, query)
                    val reply = try {
                        synchronized(lock) { route(path.removePrefix("/api/"), req) }
                    } catch (e: Exception) {
                        Reply(false, e.message ?: e.toString())
                    }
                    if (reply == null) 404 to gson.toJson(Reply(false, "Not found: $path"))
                    else 200 to gson.toJson(reply)
                }
                else -> 404 to gson.toJson(Reply(false, "Not found: $path"))
            }
            send(ex, code, json.toByteArray(), "application/json; charset=utf-8")
        } finally {
            ex.close()
            inHand.decrementAndGet()
        }
    }

    private fun send(ex: HttpExchange, code: Int, bytes: ByteArray, type: String) {
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }

    private fun decodeForm(text: String): Map<String, String> = text.split("&").filter { it.isNotEmpty() }.associate {
        URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("=", ""), "UTF-8")
    }

    /** Form, multipart (boundary from the header, or the body's first line) or JSON, by content. */
    private fun parse(ex: HttpExchange, body: ByteArray, query: Map<String, String>): Req {
        // ISO-8859-1 maps each byte to exactly one char and back. Splitting the multipart body on
        // the boundary as text therefore keeps file bytes intact when they are turned back into
        // bytes. Text fields are then decoded again as UTF-8.
        val text = String(body, Charsets.ISO_8859_1)
        val type = ex.requestHeaders.getFirst("Content-Type").orEmpty()
        val boundary = Regex("boundary=\"?([^\";]+)").find(type)?.groupValues?.get(1)
            ?: text.takeIf { it.startsWith("--") }?.substringBefore("\r\n")?.removePrefix("--")
        val fields = mutableMapOf<String, String>()
        val files = mutableMapOf<String, String>()
        val bytes = mutableMapOf<String, ByteArray>()
        var json: JsonObject? = null
        when {
            // Parts without a name, such as the preamble before the first boundary and the closing
            // "--" after the last, are skipped by the return@forEach on the name match.
            boundary != null -> text.split("--$boundary").forEach { part ->
                val head = part.substringBefore("\r\n\r\n", "")
                val name = Regex("[;\\s]name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@forEach
                val fileName = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
                val value = part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
                if (fileName != null) { files[name] = fileName; bytes[fileName] = value.toByteArray(Charsets.ISO_8859_1) }
                else fields[name] = String(value.toByteArray(Charsets.ISO_8859_1), Charsets.UTF_8)
            }
            text.trimStart().startsWith("{") -> json = JsonParser().parse(String(body, Charsets.UTF_8)).asJsonObject
            else -> fields += decodeForm(String(body, Charsets.UTF_8))
        }
        return Req(
            ex.requestHeaders.getFirst("token"), ex.requestHeaders.getFirst("lang").orEmpty(), query, fields, files, json, bytes
        )
    }

    private fun ok(data: Any, msg: String = "Success") = Reply(true, msg, data)
    private fun fail(msg: String) = Reply(false, msg)
    private val done = emptyMap<String, Any>()

    private fun auth(r: Req, block: (Driver) -> Reply): Reply {
        if (r.token.isNullOrBlank()) return fail("Unauthenticated: token is required")
        val d = drivers.values.find { it.token == r.token } ?: return fail("Unauthenticated: invalid token")
        return block(d)
    }

    private fun route(path: String, r: Req): Reply? = when (path) {
        "driver/register" -> register(r)
        "driver/login" -> login(r)
        "driver/check-phone" -> ok(mapOf("exists" to (find(r["country_code"], r["phone"]) != null)))
        "driver/rechangepass" -> resetPassword(r)
        "driver/profile" -> auth(r) { ok(mapOf("success" to user(it))) }
        "driver/update-profile" -> auth(r) { updateProfile(it, r) }
        "driver/delete-account-driver" -> auth(r) { drivers.remove(it.id); ok(done, "Account deleted") }
        "driver/auth-change-password" -> auth(r) { changePassword(it, r) }
        "driver/update-fcm-token" -> auth(r) {
            it.fcmToken = r["fcm_token"]
            it.mobileId = r.int("mobile_id") ?: it.mobileId
            ok(done)
        }
        "driver/update-coordinates" -> auth(r) {
            val d = r.int("driver_id")?.let { drivers[it] } ?: return@auth fail("Unknown driver_id")
            val lat = r.double("latitude")
            val lng = r.double("longitude")
            if (lat == null || lng == null) fail("latitude and longitude are required")
            else { d.lat = lat; d.lng = lng; ok(done) }
        }
        "driver/change-status" -> auth(r) { d ->
            r.int("status")?.let { d.status = it; ok(mapOf("status" to it), "Status changed") } ?: fail("status is required")
        }
        "driver/get-status" -> auth(r) { ok(mapOf("status" to it.status)) }
        "driver/trip-by-id" -> auth(r) { d -> withTrip(d, r) { ok(mapOf("trip" to tripJson(it))) } }
        "driver/accept-trip" -> auth(r) { d -> withTrip(d, r) { accept(d, it) } }
        "driver/on_site_trip" -> auth(r) { d -> withTrip(d, r) { arrive(d, it) } }
        "driver/start-trip" -> auth(r) { d -> withTrip(d, r) { startTrip(d, it) } }
        "driver/finish-trip" -> auth(r) { d -> withTrip(d, r) { finish(d, it, r) } }
        "driver/cancel-trip" -> auth(r) { d -> withTrip(d, r) { cancel(it) } }
        "driver/rate-customer" -> auth(r) { rateCustomer(it, r) }
        "driver/my-trips" -> auth(r) { d ->
            ok(mapOf("trips" to trips.values.filter { it.driverId == d.id }.map(::tripJson)))
        }
        "driver/my-chats" -> auth(r) { myChats(it) }
        "driver/get-messages-by-sender-and-receiver" -> auth(r) { d ->
            val customerId = r.int("user_id") ?: return@auth fail("user_id is required")
            ok(mapOf("messages" to chat.filter { it.driverId == d.id && it.customerId == customerId }.map(::message)))
        }
        "driver/send-message" -> auth(r) { d ->
            val c = r.int("user_id")?.let { customers[it] } ?: return@auth fail("Unknown customer")
            val text = r["message"]?.takeIf { it.isNotBlank() } ?: return@auth fail("message is required")
            chat += Line(d.id, c.id, r.int("user_is_sender") ?: 0, text, System.currentTimeMillis())
            ok(done, "Message sent")
        }
        "driver/chat-with-support" -> auth(r) { d ->
            ok(mapOf("messages" to support.filter { it.driverId == d.id }.map(::message)))
        }
        "driver/send-message-to-support" -> auth(r) { d ->
            val text = r["message"]?.takeIf { it.isNotBlank() } ?: return@auth fail("message is required")
            support += Line(d.id, 0, 1, text, System.currentTimeMillis())
            ok(done, "Message sent")
        }
        "driver/notifications" -> auth(r) { d ->
            ok(mapOf("notifications" to notices.filter { it.driverId == d.id }.map {
                mapOf("id" to it.id, "title" to it.title, "body" to it.body, "created_at" to stamp(it.at), "trip_id" to it.tripId)
            }))
        }
        "driver/my_reviews" -> auth(r) { d ->
            ok(mapOf("success" to driverReviews.filter { it.driverId == d.id }.map {
                val c = customers[it.customerId]
                mapOf(
                    "id" to it.id, "user_id" to it.customerId, "comment" to it.comment, "rate" to it.rate,
                    "user_first_name" to c?.firstName.orEmpty(), "user_last_name" to c?.lastName.orEmpty(),
                    "user_image" to "", "created_at" to stamp(it.at)
                )
            }))
        }
        "driver/add-balance" -> auth(r) { addBalance(it, r) }
        "driver/add-balance-by-code" -> auth(r) { redeem(it, r) }
        "driver/your-progress" -> auth(r) { d ->
            ok(mapOf(
                "driver_name" to "${d.firstName} ${d.lastName}",
                "final_total" to money(finished(d, LocalDate.MIN, LocalDate.MAX).sumOf { it.finalTotal!! }),
                "company_name" to null, "tax_record" to null
            ))
        }
        "driver/your-progress-in-day" -> auth(r) { d ->
            ok(stats("trips_in_day", finished(d, LocalDate.now(), LocalDate.now()), true))
        }
        "driver/your-progress-in-week" -> auth(r) { d ->
            val monday = LocalDate.now().with(DayOfWeek.MONDAY)
            ok(stats("trips_in_week", finished(d, monday, monday.plusDays(6)), true))
        }
        "driver/your-progress-in-month-filter" -> auth(r) { d ->
            val month = r["date"]?.let {
                runCatching { YearMonth.parse(it.trim(), DateTimeFormatter.ofPattern("MMMM uuuu", Locale.US)) }.getOrNull()
                    ?: return@auth fail("date must be like \"March 2025\"")
            } ?: YearMonth.now()
            ok(stats("trips_in_month", finished(d, month.atDay(1), month.atEndOfMonth()), false))
        }
        "categories" -> ok(mapOf("cats" to categories.map {
            mapOf(
                "id" to it.id, "name" to it.name, "subtitle" to it.subtitle, "price_for_kilo" to money(it.pricePerKm),
                "image" to "", "currency" to "NOK"
            )
        }))
        "bundles" -> ok(mapOf("bundles" to bundles.filter { it.countryId == r.int("country_id") }.map {
            mapOf(
                "id" to it.id, "name" to it.name, "desc" to it.desc, "delivered_price" to money(it.delivered),
                "paid_price" to money(it.paid), "currency" to CURRENCY
            )
        }))
        "coupons" -> ok(mapOf("coupons" to coupons.map {
            mapOf(
                "id" to it.id, "code" to it.code, "end_date" to it.endDate.toString(), "percent" to it.percent,
                "count_of_user" to it.countOfUse, "count_of_trips" to it.countOfTrips, "amount" to it.amount
            )
        }))
        "setting/about-us" -> ok(mapOf("about" to if (r.lang == "no")
            "<p>Sjåførappen for bestilte turer: motta forespørsler, kjør og se inntektene dine.</p>"
        else "<p>The driver app for booked rides: receive requests, drive and follow your earnings.</p>"))
        "setting/terms" -> ok(mapOf("term" to if (r.lang == "no")
            "Sjåfører må ha gyldig førerkort og løyve. Turer prises etter distanse og tid."
        else "Drivers must hold a valid licence and taxi permit. Trips are priced by distance and time."))
        "setting/contact-us" -> ok(mapOf("contact" to mapOf(
            "phone" to "+4722000000", "website" to "https://ride-service.example", "email" to "support@ride-service.example"
        )))
        "help-questions" -> ok(mapOf("help_questions" to listOf(
            mapOf("question" to "How is a trip priced?", "answer" to "A base fare plus distance and time; VAT is added."),
            mapOf("question" to "How do I go online?", "answer" to "Use the switch on the main screen."),
            mapOf("question" to "How do I top up my wallet?", "answer" to "Buy a bundle or redeem a coupon code.")
        )))
        else -> null
    }

    // ---- drivers ----

    private fun key(countryCode: String?, phone: String?) =
        countryCode.orEmpty().filter { it.isDigit() } + "|" + phone.orEmpty().filterNot { it.isWhitespace() }

    private fun find(countryCode: String?, phone: String?) = drivers.values.find { key(it.countryCode, it.phone) == key(countryCode, phone) }

    private fun createDriver(r: Req): Driver {
        listOf("first_name", "last_name", "country_code", "phone", "password").firstOrNull { r[it].isNullOrBlank() }
            ?.let { throw IllegalArgumentException("$it is required") }
        if (find(r["country_code"], r["phone"]) != null) throw IllegalArgumentException("Phone number already exists")
        val cat = categories.find { it.id == r.int("cat_id") } ?: throw IllegalArgumentException("Unknown car category")
        val d = Driver(++lastId, UUID.randomUUID().toString().replace("-", ""))
        d.firstName = r["first_name"]!!; d.lastName = r["last_name"]!!; d.email = r["email"].orEmpty()
        d.countryCode = r["country_code"]!!; d.phone = r["phone"]!!; d.password = r["password"]!!
        d.countryId = r.int("country_id") ?: 0; d.catId = cat.id; d.mobileId = r.int("mobile_id") ?: 0
        d.carBrand = r["car_brand"].orEmpty(); d.carName = r["car_name"].orEmpty(); d.carNumber = r["car_number"].orEmpty()
        d.manufacturingYear = r["manufacturing_year"].orEmpty(); d.carColor = r["car_color"].orEmpty().removePrefix("#")
        d.locale = r.lang.ifEmpty { "en" }
        d.files += r.files
        d.image = r.files["image"]?.let(::address).orEmpty()
        uploads += r.bytes
        drivers[d.id] = d
        return d
    }

    private fun register(r: Req): Reply {
        val d = try { createDriver(r) } catch (e: IllegalArgumentException) { return fail(e.message!!) }
        return ok(mapOf("driver" to user(d)), "Registered; the account will be activated after review")
    }

    private fun login(r: Req): Reply {
        val d = find(r["country_code"], r["phone"]) ?: return fail("This phone number is not registered")
        if (d.password != r["password"]) return fail("Wrong password")
        return ok(mapOf("driver" to user(d)), if (d.active == 0) "Account not activated yet" else "Logged in")
    }

    private fun resetPassword(r: Req): Reply {
        val d = find(r["country_code"], r["phone"]) ?: return fail("This phone number is not registered")
        d.password = r["new_password"]?.takeIf { it.isNotEmpty() } ?: return fail("new_password is required")
        return ok(done, "Password changed")
    }

    private fun changePassword(d: Driver, r: Req): Reply {
        if (d.password != r["old_password"]) return fail("The old password is wrong")
        d.password = r["new_password"]?.takeIf { it.isNotEmpty() } ?: return fail("new_password is required")
        return ok(done, "Password changed")
    }

    private fun updateProfile(d: Driver, r: Req): Reply {
        val other = find(r["country_code"] ?: d.countryCode, r["phone"] ?: d.phone)
        if (other != null && other !== d) return fail("This phone number is already taken")
        r["first_name"]?.let { d.firstName = it }
        r["last_name"]?.let { d.lastName = it }
        r["email"]?.let { d.email = it }
        r["country_code"]?.let { d.countryCode = it }
        r["phone"]?.let { d.phone = it }
        r["registration_number"]?.let { d.registrationNumber = it }
        r.files["image"]?.let { d.image = address(it) }
        r.files["driving_license_image"]?.let { d.files["driving_license"] = it }
        r.files["car_license_image"]?.let { d.files["taxi_license"] = it }
        uploads += r.bytes
        return ok(mapOf("driver" to user(d)), "Profile updated")
    }

    private fun addBalance(d: Driver, r: Req): Reply {
        val price = r.double("price")?.takeIf { it > 0 } ?: return fail("Invalid amount")
        // Paying a bundle's price for the driver's country credits what the bundle delivers.
        val credit = bundles.find { it.countryId == d.countryId && it.paid == price }?.delivered ?: price
        d.balance = round2(d.balance + credit)
        return ok(mapOf("balance" to money(d.balance)), "Balance updated")
    }

    private fun redeem(d: Driver, r: Req): Reply {
        val code = r["code"]?.trim()?.takeIf { it.isNotEmpty() } ?: return fail("Coupon code is required")
        val c = coupons.find { it.code.equals(code, ignoreCase = true) } ?: return fail("Invalid coupon code")
        when {
            c.endDate.isBefore(LocalDate.now()) -> return fail("This coupon has expired")
            c.code in d.usedCoupons -> return fail("You have already used this coupon")
            c.uses >= c.countOfUse -> return fail("This coupon has reached its usage limit")
        }
        c.uses++
        d.usedCoupons += c.code
        d.balance = round2(d.balance + c.amount)
        return ok(mapOf("balance" to money(d.balance)), "Coupon applied")
    }

    /** Where an uploaded file is served: this server's host, as the real one serves its uploads. */
    private fun address(name: String) = "http://127.0.0.1:${server!!.address.port}/$UPLOADS$name"

    private fun rateOf(d: Driver) = driverReviews.filter { it.driverId == d.id }.map { it.rate }.average().let { if (it.isNaN()) 0.0 else round2(it) }

    private fun carDetails(d: Driver): Map<String, Any> {
        val cat = categories.first { it.id == d.catId }
        return mapOf(
            "brand" to d.carBrand, "car" to d.carName, "car_number" to d.carNumber, "cat" to cat.name, "cat_image" to "",
            "color" to d.carColor, "manufacturing_year" to d.manufacturingYear, "cat_id" to cat.id
        ) + DOCUMENTS.associateWith { d.files[it].orEmpty() }
    }

    private fun user(d: Driver) = mapOf(
        "id" to d.id, "active" to d.active, "address" to null, "balance" to money(d.balance), "car_details" to carDetails(d),
        "country_code" to d.countryCode, "email" to d.email, "fcm_token" to d.fcmToken, "first_name" to d.firstName,
        "last_name" to d.lastName, "image" to d.image, "lat" to "${d.lat}", "lng" to "${d.lng}", "locale" to d.locale,
        "mobile_id" to d.mobileId, "notifiable" to 1, "phone" to d.phone, "status" to d.status, "token" to d.token,
        "registration_number" to d.registrationNumber, "country_id" to d.countryId, "currency" to CURRENCY,
        "rate" to rateOf(d)
    )

    // ---- trips ----

    private fun withTrip(d: Driver, r: Req, block: (Trip) -> Reply): Reply {
        val id = r.int("trip_id") ?: return fail("trip_id is required")
        val t = trips[id]?.takeIf { it.targetId == d.id || it.driverId == d.id } ?: return fail("Trip not found")
        return block(t)
    }

    private fun accept(d: Driver, t: Trip): Reply = when {
        t.canceled -> fail("This trip was cancelled")
        t.driverId != 0 -> fail("This trip was already accepted")
        else -> { t.driverId = d.id; ok(done, "Trip accepted") }
    }

    private fun arrive(d: Driver, t: Trip): Reply = when {
        t.driverId != d.id -> fail("Accept the trip first")
        t.canceled -> fail("This trip was cancelled")
        t.startedAt != null -> fail("This trip has already started")
        else -> { t.arrived = true; ok(done, "Arrived") }
    }

    private fun startTrip(d: Driver, t: Trip): Reply = when {
        t.driverId != d.id -> fail("Accept the trip first")
        t.canceled -> fail("This trip was cancelled")
        t.startedAt != null -> fail("This trip has already started")
        else -> { t.startedAt = System.currentTimeMillis(); ok(done, "Trip started") }
    }

    private fun finish(d: Driver, t: Trip, r: Req): Reply {
        val start = t.startedAt
        when {
            t.driverId != d.id -> return fail("Accept the trip first")
            t.canceled -> return fail("This trip was cancelled")
            start == null -> return fail("Start the trip first")
            t.finishedAt != null -> return fail("This trip has already finished")
        }
        val end = System.currentTimeMillis()
        val lat = r.double("dest_lat")
        val lng = r.double("dest_lng")
        val finishPoint = if (lat != null && lng != null) LatLng(lat, lng) else t.dest?.let { LatLng(it.lat, it.lng) }
        val line = pathKm((listOf(t.src) + t.stops).map { LatLng(it.lat, it.lng) } + listOfNotNull(finishPoint))
        val km = round2(maxOf(r.double("distance") ?: 0.0, line))
        // Whole minutes are truncated, so a trip started 119 seconds before finishing counts 1
        // minute, and one under 60 seconds counts 0.
        val minutes = ((end - start) / 60_000).toDouble()
        val cat = categories.first { it.id == t.catId }
        // Worked example: a Standard trip (12.0 per km) of 10 km and 15 minutes gives 40 + 120 +
        // 60 = 220. With waiting_time 5, waiting is 15 and tax is 0.25 × 235 = 58.75, so
        // final_total is 293.75. The app fee is 0.15 × 235 = 35.25.
        val price = round2(BASE_FARE + km * cat.pricePerKm + minutes * PER_MINUTE)
        val waiting = round2((r.int("waiting_time") ?: 0) * WAITING_PER_MINUTE)
        val tax = round2(VAT_RATE * (price + waiting))
        t.distance = km; t.duration = minutes
        t.price = price; t.waitingCost = waiting; t.tax = tax; t.finalTotal = round2(price + waiting + tax)
        t.appFee = round2(APP_FEE_RATE * (price + waiting))
        t.finishedAt = end
        // A trip requested without a destination takes its destination from the finish point the
        // app sends. Otherwise the requested destination is kept, even when the reported finish
        // point differs.
        if (t.dest == null && lat != null && lng != null) t.dest = Place(lat, lng, r["dest_address"].orEmpty())
        return ok(mapOf("trip" to tripJson(t)), "Trip finished")
    }

    private fun cancel(t: Trip): Reply = when {
        t.canceled -> fail("This trip was already cancelled")
        t.finishedAt != null -> fail("This trip has already finished")
        else -> { t.canceled = true; ok(done, "Trip cancelled") }
    }

    private fun rateCustomer(d: Driver, r: Req): Reply {
        val customerId = r.int("user_id") ?: return fail("user_id is required")
        val rate = r.double("rate")?.takeIf { it in 0.0..5.0 } ?: return fail("rate must be between 0 and 5")
        if (trips.values.none { it.driverId == d.id && it.customerId == customerId && it.finishedAt != null })
            return fail("You have no finished trip with this customer")
        customerRatings += Rating(++lastId, d.id, customerId, rate, r["comment"], System.currentTimeMillis())
        return ok(done, "Thanks for rating")
    }

    private fun tripJson(t: Trip): Map<String, Any?> {
        val d = drivers[if (t.driverId != 0) t.driverId else t.targetId]
        val c = customers.getValue(t.customerId)
        val cat = categories.first { it.id == t.catId }
        val customerRate = customerRatings.filter { it.customerId == c.id }.map { it.rate }.average()
        return mapOf(
            "id" to t.id, "car_details" to (d?.let(::carDetails) ?: done), "cat" to cat.name, "cat_id" to cat.id,
            "cat_image" to "", "customer_first_name" to c.firstName, "customer_image" to "",
            "customer_last_name" to c.lastName, "customer_rate" to if (customerRate.isNaN()) 0.0 else round2(customerRate),
            "customer_country_code" to c.countryCode, "customer_phone" to c.phone,
            "dest_address" to t.dest?.address, "dest_lat" to t.dest?.lat, "dest_lng" to t.dest?.lng,
            "driver_first_name" to d?.firstName.orEmpty(), "driver_id" to (d?.id ?: t.targetId),
            "driver_image" to d?.image.orEmpty(), "driver_last_name" to d?.lastName.orEmpty(),
            "driver_rate" to (d?.let(::rateOf) ?: 0.0), "final_total" to t.finalTotal,
            "finished" to if (t.finishedAt != null) 1 else 0, "has_bags" to t.hasBags, "price" to t.price,
            "refusers_drivers" to emptyList<Any>(), "src_address" to t.src.address, "src_lat" to t.src.lat,
            "src_lng" to t.src.lng, "started" to if (t.startedAt != null) 1 else 0, "tax" to t.tax, "user_id" to c.id,
            "distance" to t.distance, "duration" to t.duration, "payment_method" to t.paymentMethod,
            "created_at" to stamp(t.createdAt), "time_trip" to t.timeTrip, "date_trip" to t.dateTrip,
            "waiting_cost" to t.waitingCost, "going_comingback" to t.goingComingBack,
            "locations" to t.stops.mapIndexed { i, p ->
                mapOf("id" to i + 1, "dest_lat" to p.lat, "dest_lng" to p.lng, "dest_address" to p.address)
            },
            "trip_end_time" to t.finishedAt?.let(::stamp)
        )
    }

    // ---- chats ----

    private fun message(l: Line) = mapOf(
        "user_is_sender" to l.userIsSender, "message" to l.message, "created_at" to stamp(l.at), "driver_id" to l.driverId
    )

    private fun myChats(d: Driver): Reply {
        val last = chat.filter { it.driverId == d.id }.groupBy { it.customerId }.mapValues { it.value.last() }
        return ok(mapOf("chats" to last.values.sortedByDescending { it.at }.map { l ->
            val c = customers.getValue(l.customerId)
            mapOf(
                "id" to c.id, "user_id" to c.id, "user_image" to "", "user_name" to "${c.firstName} ${c.lastName}",
                "last_message" to mapOf(
                    "driver_id" to d.id, "message" to l.message, "time" to clock(l.at), "user_id" to c.id,
                    "user_is_sender" to l.userIsSender, "created_at" to stamp(l.at)
                )
            )
        }))
    }

    // ---- stats ----

    private fun finished(d: Driver, from: LocalDate, to: LocalDate) = trips.values
        .filter { it.driverId == d.id && it.finishedAt != null && localDate(it.finishedAt!!) in from..to }
        .sortedBy { it.finishedAt }

    private fun stats(prefix: String, list: List<Trip>, withDays: Boolean): Map<String, Any> {
        val m = linkedMapOf<String, Any>(
            "${prefix}_distance" to money(list.sumOf { it.distance }),
            "${prefix}_final_total" to money(list.sumOf { it.finalTotal!! }),
            "${prefix}_app_trip_percent" to money(list.sumOf { it.appFee }),
            "${prefix}_tax" to money(list.sumOf { it.tax!! })
        )
        if (withDays) m[prefix] = list.map {
            val day = localDate(it.finishedAt!!)
            mapOf(
                "id" to it.id, "final_total" to money(it.finalTotal!!), "date" to day.toString(),
                "day_name" to day.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.US), "time" to clock(it.finishedAt!!),
                "distance" to money(it.distance)
            )
        }
        return m
    }

    private fun local(ms: Long) = LocalDateTime.ofInstant(Instant.ofEpochMilli(ms), ZoneId.systemDefault())
    private fun localDate(ms: Long) = local(ms).toLocalDate()
    private fun stamp(ms: Long) = local(ms).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"))
    private fun clock(ms: Long) = local(ms).format(DateTimeFormatter.ofPattern("HH:mm"))
    private fun money(x: Double) = String.format(Locale.US, "%.2f", x)
    /**
     * Rounds half away from zero via Math.round, for example 3.14159 → 314.159 → 314 → 3.14. The
     * result is a double, so money() is still needed to print exactly two decimals.
     */
    private fun round2(x: Double) = Math.round(x * 100) / 100.0

    private companion object {
        const val BASE_FARE = 40.0
        const val PER_MINUTE = 4.0
        const val WAITING_PER_MINUTE = 3.0
        const val VAT_RATE = 0.25
        const val APP_FEE_RATE = 0.15
        const val UPLOADS = "uploads/car_details_images/"
        val CURRENCY = mapOf("id" to 1, "name" to "Norwegian krone", "code" to "NOK", "symbol" to "kr")
        /** Multipart document parts, stored by part name with the file name sent. */
        val DOCUMENTS = listOf(
            "car_image", "driving_license", "tax_return", "car_insurance", "taxi_driver_license", "bank_statement",
            "identity", "company_certificate", "taxi_license", "carriage_card"
        )
    }
}
