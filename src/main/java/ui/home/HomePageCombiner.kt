/*
 * Yields true only when first passes isTrue, second is any non-null value (even false) and third
 * is false.
 */
package ui.home

import app.support.isTrue

class HomePageCombiner : suspend (Boolean?, Boolean?, Boolean) -> Boolean {

    override suspend operator fun invoke(
        first: Boolean?,
        second: Boolean?,
        third: Boolean
    ): Boolean {
        return first.isTrue() && second != null && !third
    }
}
