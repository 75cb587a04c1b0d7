package com.norlafen.citiDriver.pojo

/**
 * One help entry: the question shown in the list and the answer revealed under it.
 */
data class Question(
    val id: Int,
    val question: String,
    val answer: String
)
