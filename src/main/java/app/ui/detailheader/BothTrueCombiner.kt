/*
 * Suspend function that combines two flags, returning true only when both are true.
 */
package app.ui.detailheader

private class BothTrueCombiner : suspend (Boolean, Boolean) -> Boolean {
    override suspend operator fun invoke(a: Boolean, b: Boolean): Boolean = a && b
}
