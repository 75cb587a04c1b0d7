/*
 * Wraps the list of bundles.
 */
package com.norlafen.citiDriver.pojo

data class BundlesResponse(val bundles: List<Bundle>)
