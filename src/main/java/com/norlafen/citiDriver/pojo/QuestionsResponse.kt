/*
 * Maps the help_questions JSON array onto a list of Question items.
 */
package com.norlafen.citiDriver.pojo

import com.google.gson.annotations.SerializedName

data class QuestionsResponse(
    @SerializedName("help_questions") val questions: List<Question>
)
