package app.util

import java.security.SecureRandom
import java.util.UUID
import kotlin.math.pow

internal object RandomUtils {

    private val random = SecureRandom()
    /**
     * 2^16 - 1 = 65535, so nextRandomShort returns 0..65534 and never 65535.
     */
    private val maxShortValue = 2.0.pow(16).toInt() - 1

    /**
     * maxValue is an exclusive bound and must be positive, or SecureRandom.nextInt throws.
     */
    internal fun nextInt(maxValue: Int? = null): Int {
        return random.nextInt(maxValue ?: Int.MAX_VALUE)
    }

    /**
     * Random v4 UUID generator
     */
    internal fun randomUuid(): UUID
            = UUID.randomUUID()

    /**
     * @return a random number from the following range: 0 (inclusive) to maxShortValue (exclusive), where maxShortValue = 2^16 - 1
     */
    internal fun nextRandomShort() = nextInt(maxShortValue)

}
