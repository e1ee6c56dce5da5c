package app.core.repository.datadog

/**
 * The app's monitoring: log lines, errors, failed REST calls, user actions and image resources go
 * to Datadog. It also stands under the name ErrorHandler, which is told the id of each Datadog
 * session that starts.
 */
interface DataDogRepository {

    val sessionId: String?

    fun setSessionId(sessionId: String)

    fun log(message: String)

    fun logError(message: String?, throwable: Throwable? = null)

    /** A failure while fetching or parsing data: the query that ran and the log tag. */
    fun logError(query: String?, tag: String, msg: String?, error: Throwable)

    /** A failed REST call: its url and method. */
    fun logError(url: String, method: String?, errorMessage: String, throwable: Exception)

    /** A failed query, logged as an error or, when isError is false, as a warning. */
    fun logError(message: String?, query: String?, isError: Boolean, exception: Throwable)

    fun logFailedRestApi(url: String, endPointName: String?, failedRequestTrace: String, httpCodeMsg: String)

    fun restApiResponseData(responseBody: String?, url: String, httpCode: String)

    fun logAction(actionName: String, attributes: Map<String, Any>)

    /** actionStat says whether the named action starts or stops. */
    fun startStopAction(actionStat: String, actionName: String, attrArgs: Map<String, Any>)

    fun startResource(key: String, url: String)

    fun stopResource(key: String, statusCode: Int, size: Long, attributes: Map<String, Any>)
}
