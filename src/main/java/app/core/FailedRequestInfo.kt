package app.core

import app.strings.StringLookup

/**
 * Representation of a failed request and its failure info.
 *
 * @property originalRequest The original request that failed.
 * @property errorCode Error code of the failure.
 * @property reason Optional reason for the failure.
 */
public class FailedRequestInfo(
    public val originalRequest: ApiRequest,
    public val errorCode: Int,
    public val reason: String?,
) : ApiError {
    /**
     * Always null; failure details live in errorCode and reason.
     */
    override val message: String?
        get() = null

    override fun toString(): String {
        return StringBuilder()
            .append(StringLookup.lookupStringFlagged("1325"))
            .append(errorCode)
            .append(", reason = ")
            .append(reason)
            .append('}')
            .toString()
    }

    /**
     * Compares request, code and reason, the same fields hashed below; change both together when
     * fields change.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FailedRequestInfo) return false

        if (originalRequest != other.originalRequest) return false
        if (errorCode != other.errorCode) return false
        if (reason != other.reason) return false

        return true
    }

    override fun hashCode(): Int {
        var result = originalRequest.hashCode()
        result = 31 * result + errorCode.hashCode()
        // A null reason hashes as 0, so hashing never dereferences null.
        result = 31 * result + (reason?.hashCode() ?: 0)
        return result
    }
}
