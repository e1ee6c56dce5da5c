/*
 * Pairs a nullable rule id with a nullable integer frequency value.
 */
package app.gift.request

data class UpdateReoccurrenceRequest (

    val ruleId: String?,

    val frequency: Int?
)
