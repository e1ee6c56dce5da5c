/*
 * Singleton function returning its Double argument unchanged, so 2.5 maps to 2.5.
 */
package app.ui.detailheader

private object DoubleIdentityFunction : (Double) -> Double {
    override operator fun invoke(v: Double): Double = v
}
