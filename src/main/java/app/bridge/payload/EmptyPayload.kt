/*
 * Declares no members of its own beyond those Payload supplies.
 */
package app.bridge.payload

class EmptyPayload : Payload
