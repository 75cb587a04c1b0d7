/*
 * Lets JVM properties point the Maps Directions client at another host.
 */
package com.norlafen.citiDriver.ui.main.fragments.home

import com.google.maps.GeoApiContext
import java.net.URI

/**
 * With the base-URL setting (JVM property citi.base_url, as in di/AppModule) set, the Directions
 * client asks that host instead of Google's, with the key of the setting citi.maps_key (the
 * client takes only keys starting with "AIza"). Without it the builder is left as the code set it.
 */
fun GeoApiContext.Builder.directionsHostSetting(): GeoApiContext.Builder {
    // A property value that is not a valid URI makes baseUrlHost throw URISyntaxException, rather
    // than being ignored.
    val host = baseUrlHost() ?: return this
    // Only the scheme and authority are kept, so any path in the property is dropped before the
    // override.
    return baseUrlOverride(host).apiKey(System.getProperty("citi.maps_key", "AIza-stand-in"))
}

/** "scheme://host:port" of the base-URL setting, or null when it is not set. */
fun baseUrlHost(): String? = System.getProperty("citi.base_url")?.let { URI(it) }?.let { "${it.scheme}://${it.authority}" }
