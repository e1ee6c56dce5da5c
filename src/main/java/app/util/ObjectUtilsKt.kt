/*
 * Extensions giving any object's hash code as decimal text and its runtime class's simple name.
 */
package app.util

internal fun Any.hashString(): String = this.hashCode().toString()

internal fun Any.simpleClassName(): String = this::class.java.simpleName
