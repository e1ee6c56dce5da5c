package app.apollo.logging.errors

import com.apollographql.apollo3.api.Error

/**
 * Thrown when a GraphQL response carries errors; the message joins theirs.
 */
class ApiErrorsException(val errors: List<Error>?) : Exception(errors?.joinToString { it.message })
