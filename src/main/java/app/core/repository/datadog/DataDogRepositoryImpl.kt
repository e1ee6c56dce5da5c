/*
 * Implements the monitoring interface over Datadog. Every log and error method goes through one
 * Logger named Android, which picks a level and attaches the query, url, method, HTTP code or
 * response as attributes. Actions and resources go straight to the global RUM monitor. The session
 * id is only stored and read back here; nothing in this class sends it.
 */
package app.core.repository.datadog

import com.datadog.android.log.Logger
import com.datadog.android.rum.GlobalRumMonitor
import com.datadog.android.rum.RumActionType
import com.datadog.android.rum.RumResourceKind
import com.datadog.android.rum.RumResourceMethod

/**
 * Sends the app's log lines and errors to Datadog's logs, and its actions and image resources to Datadog's RUM
 * monitor, which MainApplication sets up.
 */
class DataDogRepositoryImpl : DataDogRepository {

    /**
     * Built once, on first use, so no Logger exists until the first call that logs something.
     */
    private val logger: Logger by lazy { Logger.Builder().setName("Android").build() }

    private var currentSessionId: String? = null

    override val sessionId: String?
        get() = currentSessionId

    override fun setSessionId(sessionId: String) {
        currentSessionId = sessionId
    }

    override fun log(message: String) {
        logger.i(message)
    }

    override fun logError(message: String?, throwable: Throwable?) {
        // A null message is logged as an empty string rather than being skipped.
        logger.e(message.orEmpty(), throwable)
    }

    override fun logError(query: String?, tag: String, msg: String?, error: Throwable) {
        logger.e("$tag: ${msg.orEmpty()}", error, mapOf("query" to query))
    }

    override fun logError(url: String, method: String?, errorMessage: String, throwable: Exception) {
        logger.e(errorMessage, throwable, mapOf("url" to url, "method" to method))
    }

    /**
     * isError only picks the level, error or warning. The message and the query attribute are the
     * same either way.
     */
    override fun logError(message: String?, query: String?, isError: Boolean, exception: Throwable) {
        if (isError) {
            logger.e(message.orEmpty(), exception, mapOf("query" to query))
        } else {
            logger.w(message.orEmpty(), exception, mapOf("query" to query))
        }
    }

    override fun logFailedRestApi(url: String, endPointName: String?, failedRequestTrace: String, httpCodeMsg: String) {
        // The endpoint name is the message when it is given, and the url otherwise. No throwable
        // is attached.
        logger.e(endPointName ?: url, null, mapOf("url" to url, "http_code" to httpCodeMsg, "response" to failedRequestTrace))
    }

    override fun restApiResponseData(responseBody: String?, url: String, httpCode: String) {
        logger.d(url, null, mapOf("http_code" to httpCode, "response" to responseBody))
    }

    override fun logAction(actionName: String, attributes: Map<String, Any>) {
        GlobalRumMonitor.get().addAction(RumActionType.CUSTOM, actionName, attributes)
    }

    override fun startStopAction(actionStat: String, actionName: String, attrArgs: Map<String, Any>) {
        // Only "start", in any letter case, starts the action. Every other actionStat value stops
        // it.
        if (actionStat.equals("start", ignoreCase = true)) {
            GlobalRumMonitor.get().startAction(RumActionType.CUSTOM, actionName, attrArgs)
        } else {
            GlobalRumMonitor.get().stopAction(RumActionType.CUSTOM, actionName, attrArgs)
        }
    }

    override fun startResource(key: String, url: String) {
        // Each resource is recorded as a GET with no attributes. stopResource must be called with
        // the same key to close it.
        GlobalRumMonitor.get().startResource(key, RumResourceMethod.GET, url, emptyMap())
    }

    override fun stopResource(key: String, statusCode: Int, size: Long, attributes: Map<String, Any>) {
        // The resource kind is IMAGE here, whatever the url pointed to.
        GlobalRumMonitor.get().stopResource(key, statusCode, size, RumResourceKind.IMAGE, attributes)
    }
}
