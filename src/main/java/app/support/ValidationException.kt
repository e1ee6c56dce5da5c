/*
 * Defines an unchecked exception that carries no message or cause.
 */
package app.support

class ValidationException() : RuntimeException()
