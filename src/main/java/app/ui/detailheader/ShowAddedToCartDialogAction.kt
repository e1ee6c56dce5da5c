package app.ui.detailheader

/**
 * Wraps the dialog-show side effect into a normal lambda, preserving
 * the exact functional type: () -> Unit.
 */
internal class ShowAddedToCartDialogAction(
    private val showAddedToCartDialog: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        // Each call runs the wrapped side effect again, with no guard against repeats.
        showAddedToCartDialog.invoke()
    }
}
