/*
 * Type token letting Firebase Realtime Database read a snapshot as a string-keyed map.
 */
package com.norlafen.citiDriver.ui.main.fragments.home

import com.google.firebase.database.GenericTypeIndicator

internal class CancellationDataType : GenericTypeIndicator<Map<String, Any>>()
