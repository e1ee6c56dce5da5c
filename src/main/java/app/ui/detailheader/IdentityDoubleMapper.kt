/*
 * A function object that returns its Double argument unchanged.
 */
package app.ui.detailheader

private object IdentityDoubleMapper : (Double) -> Double {
    override fun invoke(v: Double): Double = v
}
