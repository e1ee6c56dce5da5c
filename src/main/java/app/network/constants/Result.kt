/*
 * Wraps the outcome of a computation as Success or Failure, so thrown exceptions become values
 * instead of propagating. The companion factories run a lambda under try/catch. map and flatMap
 * apply the same pattern to a prior Success and pass any Failure through untouched. Each Failure
 * built from a caught exception is logged once to the injected DataDogRepository, along with an
 * optional query; Success.logError does nothing. Cancellation is rethrown unless the caller opts
 * in, so cancelled work is not recorded as an ordinary failure.
 */
package app.network.constants

import app.core.repository.datadog.DataDogRepository
import app.strings.jbf6758ac
import java.util.concurrent.CancellationException
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Outcome of an operation: either [Success] with a value or [Failure] with the caught exception.
 * Failures created here are reported through [DataDogRepository].
 */
sealed class Result<out T> : KoinComponent {

    companion object {

        // When catchCancellation is false, a CancellationException is rethrown instead of becoming a Failure.
        inline operator fun <T> invoke(query: String, catchCancellation: Boolean = false, action: () -> T): Result<T> {
            // Example: Result("q") { "12".toInt() } gives Success(12). With "x", the
            // NumberFormatException becomes Failure(error, query = "q"), logged under
            // "ErrorWhileDataParsing".
            return try {
                Success(action())
            } catch (e: Exception) {
                if (!catchCancellation && e is CancellationException)
                    throw e
                Failure(
                    error = e,
                    query = query
                ).logError(tag = "ErrorWhileDataParsing")
            }
        }

        /**
         * Only Exception subclasses are caught, so Errors propagate. This overload always rethrows
         * cancellation and attaches no query.
         */
        operator fun <T> invoke(
            action: () -> T
        ): Result<T> {
            return try {
                Success(action())
            } catch (e: Exception) {
                if (e is CancellationException)
                    throw e
                Failure(
                    error = e
                ).logError(tag = "ErrorWhileDataParsing")
            }
        }

        /**
         * The action already returns a Result, which is handed back as is; only a thrown exception
         * becomes a new, logged Failure.
         */
        inline fun <T> deferred(
            catchCancellation: Boolean = false,
            action: () -> Result<T>
        ): Result<T> {
            return try {
                action()
            } catch (e: Exception) {
                if (!catchCancellation && e is CancellationException) throw e
                Failure(
                    error = e
                ).logError(tag = "ErrorWhileDataParsing")
            }
        }

        /**
         * Like deferred, but it attaches query to the Failure; crossinline forbids non-local
         * returns from action.
         */
        inline fun <T> deferredGraphql(
            catchCancellation: Boolean = false,
            query: String,
            crossinline action: () -> Result<T>
        ): Result<T> {
            return try {
                action()
            } catch (e: Exception) {
                if (!catchCancellation && e is CancellationException) throw e
                Failure(
                    error = e,
                    query = query
                ).logError(tag = "ErrorWhileDataParsing")
            }
        }

        @JvmField
        val TAG: String = jbf6758ac.k304859ae("7458")
    }

    abstract fun getOrThrow(): T
    abstract fun getOrNull(): T?

    data class Success<T>(val value: T) : Result<T>() {
        override fun getOrThrow(): T {
            return value
        }

        override fun getOrNull(): T {
            return value
        }

        fun logSuccess(tag: String, msg: String?): Success<T> {
            return this
        }

        // A Success logs nothing, because logSuccess ignores its arguments and returns the same
        // instance, so chaining logError is harmless.
        override fun logError(tag: String, message: String?): Result<T> {
            return logSuccess(tag, message)
        }
    }

    /**
     * Typed as Result<Nothing>, so through the covariant out T one Failure can stand in for a
     * Result of any type.
     */
    data class Failure(val error: Exception, val query: String? = null) : Result<Nothing>() {
        override fun getOrThrow(): Nothing {
            throw error
        }

        override fun getOrNull(): Nothing? {
            return null
        }

        fun logFailure(
            tag: String,
            msg: String?
        ): Failure {
            // query is null when the Failure was created without one, as in invoke(action) or map.
            dataDogRepository.logError(query, tag, msg, error)
            return this
        }

        override fun logError(tag: String, message: String?): Result<Nothing> {
            return logFailure(tag, message)
        }
    }

    abstract fun logError(tag: String, message: String? = null): Result<T>

    /**
     * Runs block only for a Failure and returns this, so onFailure and onSuccess chain in any
     * order.
     */
    inline fun onFailure(block: (Exception) -> Unit): Result<T> {
        if (this is Failure) {
            block(error)
        }
        return this
    }

    inline fun onSuccess(block: (T) -> Unit): Result<T> {
        if (this is Success) {
            block(this.value)
        }
        return this
    }

    inline fun <R> map(
        catchCancellation: Boolean = false,
        transform: (T) -> R
    ): Result<R> {
        return when (this) {
            is Failure -> {
                // A Failure is returned unchanged: transform is not called and the error is not
                // logged again. Example: Success(2).map { it * 3 } gives Success(6).
                this
            }
            is Success -> {
                try {
                    Success(transform(this.value))
                } catch (e: Exception) {
                    if (!catchCancellation && e is CancellationException) throw e
                    Failure(
                        error = e
                    ).logError(tag = "ErrorWhileDataParsing")
                }
            }
        }
    }

    inline fun <R> flatMap(
        catchCancellation: Boolean = false,
        transform: (T) -> Result<R>
    ): Result<R> {
        return when (this) {
            is Failure -> {
                this
            }
            is Success -> {
                try {
                    // The Result from transform is returned as is, so a Failure it returns is not
                    // logged here.
                    transform(value)
                } catch (e: Exception) {
                    if (!catchCancellation && e is CancellationException) throw e
                    Failure(
                        error = e
                    ).logError(tag = "ErrorWhileDataParsing")
                }
            }
        }
    }

    /**
     * Koin resolves this lazily on first access, which in this class happens only in logFailure.
     */
    val dataDogRepository: DataDogRepository by inject()
}
