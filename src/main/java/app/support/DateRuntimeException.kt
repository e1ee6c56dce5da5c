/*
 * Declares an unchecked exception built with no message and no cause.
 */
package app.support

class DateRuntimeException : RuntimeException()
