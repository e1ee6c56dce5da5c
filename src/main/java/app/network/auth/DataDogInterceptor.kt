/*
 * Logs each HTTP exchange passing through an OkHttp chain to the DataDog repository. Successful
 * responses go to the response-data log unless the request is flagged to skip it. Failures go to
 * the failed-call log, with a message pulled from the JSON body. Reading the body consumes it, so
 * its text is read once up front and the response is rebuilt from that text.
 */
package app.network.auth

import app.core.repository.datadog.DataDogRepository
import app.network.isIgnoreEmptyBodyForErrorLogging
import app.strings.StringLookup
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DataDogInterceptor :
    Interceptor,
    KoinComponent {
    private val dataDogRepository: DataDogRepository by inject()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        val callUrl = response.request.url
        val httpCode: Int = response.code
        val responseBody = response.body
        // The body is read before branching so that both logging paths and the rebuilt body share
        // one string, and a null body stays null throughout.
        val strBody = responseBody?.string()
        if (response.isSuccessful) {
            // Only successful calls honour this flag; failures are logged regardless of it.
            if (!request.isIgnoreEmptyBodyForErrorLogging()) {
                dataDogRepository.restApiResponseData(strBody, callUrl.toString(), "$httpCode")
            }
        } else {
            // The extracted text, possibly null, is sent as endPointName, and a missing body is
            // sent as an empty trace.
            val extractedErrorMessage = extractErrorMessage(strBody)
            dataDogRepository.apply {
                logFailedRestApi(
                    url = callUrl.toString(),
                    endPointName = extractedErrorMessage,
                    failedRequestTrace = strBody ?: "",
                    httpCodeMsg = "$httpCode",
                )
            }
        }
        // The original body stream has been consumed, so the caller gets a fresh copy of it.
        val newResponseBody: ResponseBody? = strBody?.toResponseBody(responseBody?.contentType())
        return response.newBuilder().body(newResponseBody).build()
    }

    /**
     * A null input becomes the text "null", which is not a JSON object, so it throws and ends at
     * the catch with a null result.
     */
    private fun extractErrorMessage(jsonString: String?): String? {
        try {
            val jsonObject = JSONObject(jsonString.toString())
            // A set keeps insertion order, so the looked-up key wins over "errorMessage" when both
            // are present.
            val errorKeys = setOf(StringLookup.lookupStringFlagged("9642"), "errorMessage")
            for (key in errorKeys) {
                if (jsonObject.has(key)) {
                    val rawErrorMessageField = jsonObject.opt(key)
                    return extractErrorText(rawErrorMessageField)
                }
            }
            // As a fallback it takes the value of whichever key the object yields first, so
            // {"detail":"Bad token"} gives "Bad token" and an empty object gives null.
            val firstKey = jsonObject.keys().asSequence().firstOrNull()?.let { jsonObject.opt(it) }
            return extractErrorText(firstKey)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    private fun extractErrorText(errorField: Any?): String? {
        // A nested object gives its first key's value, so {"errorMessage":{"text":"Expired"}}
        // gives "Expired", while numbers, arrays and booleans give null.
        return when (errorField) {
            is String -> errorField
            is JSONObject -> errorField.keys().asSequence().firstOrNull()?.let { errorField.getString(it) }
            else -> null
        }
    }
}
