/*
 * Wraps a dialog-showing lambda as a no-argument function object that just calls it.
 */
package app.ui.detailheader

private class AddedToCartDialogActionCopy(private val showAddedToCartDialog: () -> Unit) :
    () -> Unit {
    override operator fun invoke(): Unit = showAddedToCartDialog()
}
