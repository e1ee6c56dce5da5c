/*
 * Holds a question with its asker and its answers; every field is mutable and defaults to null or
 * zero, so a question can be created empty and filled in later.
 */
package com.brabebex.androidapp2.model

data class Question(
    var id: Int = 0,
    var content: String? = null,
    var createdAt: String? = null,
    var asker: Asker? = null,
    var answerList: ArrayList<Answer>? = null
) {

    /**
     * Asker, Answer and Answerer are inner classes, so each can only be created through an
     * enclosing instance and keeps a reference to it.
     */
    inner class Asker {
        var id = 0
        var displayName: String? = null
        var socialImage: String? = null
        var score = 0
    }

    inner class Answer {
        var id = 0
        var content: String? = null
        var votesUp = 0
        var votesDown = 0
        var createdAt: String? = null
        var answerer: Answerer? = null

        inner class Answerer {
            var id = 0
            var displayName: String? = null
            var score = 0
        }
    }
}
