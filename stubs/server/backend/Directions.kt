// Stand-in for the Google Maps Directions web service (maps/api/directions/json), which the app's
// com.google.maps client (google-maps-services 2.2.0) calls and which can't be reached here.
// BackendStub serves it; point the client at it with GeoApiContext.Builder().baseUrlOverride(
// "http://127.0.0.1:<port>"). Routes are straight lines through origin, waypoints and destination:
// haversine distances, a fixed average speed, the overview path encoded with the client's own
// PolylineEncoding, in the JSON shape the client parses (DirectionsApi.Response).
package backend

import com.google.gson.Gson
import com.google.maps.internal.PolylineEncoding
import com.google.maps.model.LatLng
import java.util.Locale
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.roundToLong
import kotlin.math.sin
import kotlin.math.sqrt

/** Speed used for every duration the stand-ins estimate (route legs and trip requests). */
internal const val AVERAGE_SPEED_KMH = 40.0

/** Great-circle distance in kilometres (mean Earth radius 6371 km). */
internal fun haversineKm(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
    val dLat = Math.toRadians(lat2 - lat1)
    val dLng = Math.toRadians(lng2 - lng1)
    val a = sin(dLat / 2) * sin(dLat / 2) +
        cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLng / 2) * sin(dLng / 2)
    return 2 * 6371.0 * asin(sqrt(a))
}

/** Length in kilometres of the straight-line path through the points, in order. */
internal fun pathKm(points: List<LatLng>): Double =
    points.zipWithNext().sumOf { (a, b) -> haversineKm(a.lat, a.lng, b.lat, b.lng) }

/** "lat,lng" (optionally "via:lat,lng") as the client writes it; null for anything else. */
private fun latLng(value: String): LatLng? {
    val parts = value.removePrefix("via:").split(",")
    val lat = parts.getOrNull(0)?.trim()?.toDoubleOrNull()
    val lng = parts.getOrNull(1)?.trim()?.toDoubleOrNull()
    return if (parts.size == 2 && lat != null && lng != null) LatLng(lat, lng) else null
}

private fun point(p: LatLng) = mapOf("lat" to p.lat, "lng" to p.lng)

private fun distance(metres: Long) = mapOf(
    "value" to metres,
    "text" to if (metres < 1000) "$metres m" else String.format(Locale.US, "%.1f km", metres / 1000.0)
)

private fun duration(seconds: Long) = mapOf("value" to seconds, "text" to "${maxOf(1, (seconds + 30) / 60)} mins")

/** Answers one directions query (decoded query parameters) with the JSON body to send. */
internal fun directionsJson(query: Map<String, String>): String {
    val origin = query["origin"]?.let(::latLng)
    val destination = query["destination"]?.let(::latLng)
    // An optimize: flag is dropped here and waypoint_order always lists the waypoints as given,
    // whereas the Directions service may reorder them when asked to optimize.
    val waypoints = query["waypoints"].orEmpty().split("|")
        .filter { it.isNotBlank() && !it.startsWith("optimize:") }
        .map { latLng(it) }
    // Place names and addresses, which the Directions service geocodes, get INVALID_REQUEST here.
    if (origin == null || destination == null || waypoints.any { it == null }) {
        return Gson().toJson(
            mapOf("status" to "INVALID_REQUEST", "error_message" to "origin, destination and waypoints must be lat,lng")
        )
    }
    val points = listOf(origin) + waypoints.filterNotNull() + destination
    // Each via: waypoint starts a new leg here, while the Directions service splits legs only at
    // stopover waypoints.
    val legs = points.zipWithNext().map { (a, b) ->
        val metres = (haversineKm(a.lat, a.lng, b.lat, b.lng) * 1000).roundToLong()
        val seconds = (metres / (AVERAGE_SPEED_KMH / 3.6)).roundToLong()
        val step = mapOf(
            "travel_mode" to "DRIVING",
            "html_instructions" to "Head straight to ${b.toUrlValue()}",
            "distance" to distance(metres),
            "duration" to duration(seconds),
            "start_location" to point(a),
            "end_location" to point(b),
            "polyline" to mapOf("points" to PolylineEncoding.encode(listOf(a, b)))
        )
        mapOf(
            "distance" to distance(metres),
            "duration" to duration(seconds),
            "start_location" to point(a),
            "end_location" to point(b),
            "start_address" to a.toUrlValue(),
            "end_address" to b.toUrlValue(),
            "steps" to listOf(step)
        )
    }
    val route = mapOf(
        "summary" to "Straight line",
        "legs" to legs,
        "waypoint_order" to waypoints.indices.toList(),
        "overview_polyline" to mapOf("points" to PolylineEncoding.encode(points)),
        "bounds" to mapOf(
            "northeast" to point(LatLng(points.maxOf { it.lat }, points.maxOf { it.lng })),
            "southwest" to point(LatLng(points.minOf { it.lat }, points.minOf { it.lng }))
        ),
        "copyrights" to "",
        "warnings" to emptyList<String>()
    )
    return Gson().toJson(
        mapOf(
            "status" to "OK",
            "geocoded_waypoints" to points.map { mapOf("geocoder_status" to "OK", "types" to emptyList<String>()) },
            "routes" to listOf(route)
        )
    )
}
