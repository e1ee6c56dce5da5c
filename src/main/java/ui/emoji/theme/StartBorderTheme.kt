/*
 * Keeps one border color resource ID and resolves it through the ThemingUtils passed to each call.
 */
package ui.emoji.theme

import app.resources.R
import app.ui.fonts.ThemingUtils
import runtime.strings.ResourceStrings

data class StartBorderTheme(
    private val borderColor: Int = R.color.qualtricsDefaultStartBorder
) {
    fun getBorderColor(themingUtils: ThemingUtils): Int{
        return themingUtils.getColorByResource(borderColor)
    }

    override fun toString(): String {
        // Prints the raw resource ID, not a resolved color.
        return ResourceStrings.get("4219") + borderColor + ")"
    }
}
