package app.core.ui.theming.button

import app.resources.R
import app.ui.fonts.ThemingUtils
import app.core.ui.theming.fonts.Font

/**
 * The submit button theme that contains style information for the physical presentation of a
 * submit button: the text color, the fill color and the font
 */
data class SubmitButtonTheme(
    private val textColor: Int = R.color.qualtricsDefaultBackground,
    private val fillColor: Int = R.color.qualtricsDefaultButton,
    val font: Font = Font(size = 14)
) {

    /**
     * Gets the fill color from the theming utils
     */
    fun getFillColor(themingUtils: ThemingUtils) =
        themingUtils.getColorByResource(fillColor)

    /**
     * Gets the text color from the theming utils
     */
    fun getTextColor(themingUtils: ThemingUtils) =
        themingUtils.getColorByResource(textColor)

}
