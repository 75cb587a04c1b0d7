/*
 * Pairs a title string with a URL string as one immutable value.
 */
package com.norlafen.citiDriver.pojo

data class DocFile(val title: String, val url: String)
