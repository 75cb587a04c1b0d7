/*
 * Type token letting Firebase read a snapshot as a string-keyed map.
 */
package com.norlafen.citiDriver.ui.main.fragments.home

import com.google.firebase.database.GenericTypeIndicator

class MapTypeIndicator : GenericTypeIndicator<Map<String, Any>>()
