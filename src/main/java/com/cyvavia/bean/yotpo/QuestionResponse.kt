/*
 * Models a question-and-answer JSON payload for Gson: a top-level status plus a response with
 * counts and a question list. Each question nests its asker and its answers, and each answer nests
 * its answerer. SerializedName annotations map snake_case JSON keys onto camelCase properties.
 */
package com.cyvavia.bean.yotpo

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

data class QuestionResponse(val status: Status, val response: Response) {
    data class Status(
            var code: Int = 0,
            var message: String? = null)

    /**
     * The questions list is nullable, so callers must handle a null list alongside the counts.
     */
    data class Response(
            @SerializedName("total_questions")
            var totalQuestions: Int,
            @SerializedName("total_answers")
            var totalAnswers: Int,
            var questions: ArrayList<Question>?
    )

    /**
     * Question implements Serializable, unlike Status and Response, so its nested Asker, Answer
     * and Answerer types must stay Serializable for Java serialization to work.
     */
    data class Question(
            var id: Int = 0,
            var content: String? = null,
            @SerializedName("created_at")
            var createdAt: String? = null,
            var asker: Asker? = null,
            @SerializedName("sorted_public_answers")
            var answerList: ArrayList<Answer>? = null) : Serializable

    data class Asker(
            var id: Int = 0,
            @SerializedName("display_name")
            var displayName: String? = null,
            @SerializedName("social_image")
            var socialImage: String? = null,
            var score: Int = 0) : Serializable

    data class Answer(
            var id: Int = 0,
            var content: String? = null,
            @SerializedName("votes_up")
            var votesUp: Int = 0,
            @SerializedName("votes_down")
            var votesDown: Int = 0,
            @SerializedName("created_at")
            var createdAt: String? = null,
            var answerer: Answerer? = null) : Serializable

    data class Answerer(
            var id: Int = 0,
            @SerializedName("display_name")
            var displayName: String? = null,
            var score: Int = 0) : Serializable
}
