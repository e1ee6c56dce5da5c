/*
 * Declares an installation UUID plus a getter and setter for an Ftue flag.
 */
package app.support

import java.util.UUID

internal interface InstallationStore {

    val installationUuid: UUID

    fun isFtue(): Boolean

    fun setFtue(value: Boolean)
}
