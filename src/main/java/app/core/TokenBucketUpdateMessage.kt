/*
 * Builds a lazy log message reporting the rate limiter's new capacity and refill rate values.
 */
package app.core

import kotlin.jvm.functions.Function0

private class TokenBucketUpdateMessage(private val capacity: Int, private val refillRate: Int) :
    Function0<String> {

  override fun invoke(): String =
      "TokenBucketRateLimiter updated with new capacity: $capacity and refill rate: $refillRate"
}
