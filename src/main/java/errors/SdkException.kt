/*
 * Exception whose message is always a fixed string taken from StringLookup.
 */
package errors

import app.strings.StringLookup

internal class SdkException : Exception(StringLookup.lookupStringFlagged("14443"))
