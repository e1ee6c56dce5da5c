package com.common.api.errors

/**
 * An error that one of the shop's services answered with, as opposed to a failed connection or a
 * reply that could not be read; [errorCode] is the service's code for it.
 */
class ApiException(val errorCode: String? = null, message: String? = null) : Exception(message)
