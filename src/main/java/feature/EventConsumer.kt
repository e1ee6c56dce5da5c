/*
 * Functional interface that accepts an event of any type and can be written as a Kotlin lambda.
 */
package feature

fun interface EventConsumer {
  fun consume(event: Any)
}
