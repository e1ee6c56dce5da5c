/*
 * Functional interface, so a Kotlin lambda that takes two byte arrays and returns a Boolean can
 * implement it.
 */
package feature

fun interface BatchMergeChecker {
    fun canBatchWith(event: ByteArray, newMetadata: ByteArray): Boolean
}
