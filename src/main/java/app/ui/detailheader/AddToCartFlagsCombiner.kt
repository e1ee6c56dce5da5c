package app.ui.detailheader

/**
 * Combines two flags.
 *
 * The result is (flag1 && !flag2)
 */
internal class AddToCartFlagsCombiner : suspend (Boolean, Boolean) -> Boolean {
    override suspend fun invoke(flag1: Boolean, flag2: Boolean): Boolean {
        // (true, false) gives true; every other pair, including (true, true), gives false.
        return flag1 && !flag2
    }
}
