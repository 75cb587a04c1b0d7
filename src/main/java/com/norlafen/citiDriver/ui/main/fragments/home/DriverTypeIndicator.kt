/*
 * Gives Firebase a type token for reading a snapshot as Driver.
 */
package com.norlafen.citiDriver.ui.main.fragments.home

import com.google.firebase.database.GenericTypeIndicator
import com.norlafen.citiDriver.pojo.Driver

class DriverTypeIndicator : GenericTypeIndicator<Driver>()
