/*
 * Wraps a success callback as a no-argument function object that just calls it.
 */
package app.ui.detailheader

private class OnSuccessAction(private val onSuccess: () -> Unit) : () -> Unit {
    override operator fun invoke(): Unit = onSuccess()
}
