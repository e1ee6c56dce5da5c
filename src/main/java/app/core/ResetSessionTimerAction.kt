/*
 * Casts component.udm to DefaultUdm and updates its sessionTimer to 0L; any other type makes the
 * cast throw.
 */
package app.core

import app.sdk.SdkComponentHolder

internal class ResetSessionTimerAction(private val component: SdkComponentHolder) : Function0<Unit> {
    override fun invoke() {
        (component.udm as DefaultUdm).sessionTimer.update(0L)
    }
}
