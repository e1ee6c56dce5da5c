/*
 * Wraps a dialog-showing lambda as a no-argument function object that just calls it.
 */
package app.ui.detailheader

private class AddedToCartDialogAction(private val showAddedToCartDialog: () -> Unit) :
    () -> Unit {
    override operator fun invoke(): Unit = showAddedToCartDialog()
}
