/*
 * Wraps a single nullable rule id as a one-field data class.
 */
package app.gift.request

data class RuleIdRequest(

    val ruleId: String?
)
