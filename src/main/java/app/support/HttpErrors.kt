package app.support

import retrofit2.HttpException

/** The HTTP status codes that the app tells apart. */
enum class HttpErrorCode(val code: Int) {
    BadRequest(400),
    Unauthorized(401),
    Forbidden(403),
    Conflict(409),
    InternalServerError(500),
}

fun Int?.isBadRequest(): Boolean = this == HttpErrorCode.BadRequest.code

@JvmName("isBadRequestCode")
fun isBadRequest(code: Int?): Boolean = code.isBadRequest()

fun Int?.isInternalServerError(): Boolean = this == HttpErrorCode.InternalServerError.code

/** An expired session or a token without access: the user has to sign in again. */
fun Throwable?.isSessionOrAccessError(): Boolean =
    this is HttpException && (code() == HttpErrorCode.Unauthorized.code || code() == HttpErrorCode.Forbidden.code)
