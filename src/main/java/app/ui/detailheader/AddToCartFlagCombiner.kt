/*
 * Returns true when the first flag is true or the nullable second flag is exactly true.
 */
package app.ui.detailheader

private class AddToCartFlagCombiner : suspend (Boolean, Boolean?) -> Boolean {
    override suspend operator fun invoke(a: Boolean, b: Boolean?): Boolean =
        a || b == true
}
