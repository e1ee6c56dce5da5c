/*
 * Supplies a fixed log line saying offline recovery is skipped because storage is closed.
 */
package app.core

internal object StorageClosedMessageSupplier : Function0<String> {
    override fun invoke(): String =
        "Storage manager is closed. Not starting offline recovery."
}
