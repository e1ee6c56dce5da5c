/*
 * Maps each FontWeight to a Lato font resource; LIGHT shares the regular face.
 */
package app.blocks

import app.resources.R
import app.cart.model.FontWeight

fun FontWeight.resolveFontRes(): Int {
    return when (this) {
        FontWeight.BOLD -> R.font.lato_bold
        FontWeight.SEMI_BOLD -> R.font.lato_semibold
        FontWeight.MEDIUM -> R.font.lato_medium
        FontWeight.REGULAR -> R.font.lato_regular
        FontWeight.LIGHT -> R.font.lato_regular
    }
}
