/*
 * Wraps a single exists flag as an immutable value.
 */
package com.norlafen.citiDriver.pojo

data class Exist(val exists: Boolean)
