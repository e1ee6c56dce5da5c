/*
 * Reads annotations from the Retrofit service method that produced an OkHttp request.
 */
package app.network

import app.network.RequiresAuth
import okhttp3.Request
import retrofit2.Invocation

private fun <T : Annotation> Request.getAnnotation(annotationClass: Class<T>): T? {
    // A request without an Invocation tag gives null here, so the check below returns false.
    return this.tag(Invocation::class.java)?.method()?.getAnnotation(annotationClass)
}

fun Request.isIgnoreEmptyBodyForErrorLogging(): Boolean {
    return this.getAnnotation(RequiresAuth::class.java) != null
}
