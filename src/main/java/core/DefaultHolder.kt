/*
 * Declares an empty singleton object with no members.
 */
package core

internal object DefaultHolder
