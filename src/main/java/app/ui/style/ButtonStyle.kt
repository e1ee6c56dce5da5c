/*
 * Holds a button's label, background, border and link color resource ids plus a font, and resolves
 * each id through a caller-supplied ThemingUtils.
 */
package app.ui.style

import app.resources.R
import app.ui.fonts.ThemingUtils
import app.core.ui.theming.fonts.Font

/**
 * Label, border and link colors share one default resource, while the background defaults to
 * white.
 */
data class ButtonStyle(
        private val labelColor: Int = R.color.qualtricsDefaultButton,
        val font: Font = Font(
                size = 18,
        ),
        private val backgroundColor: Int = R.color.white,
        private val borderColor: Int = R.color.qualtricsDefaultButton,
        private val linkColor: Int = R.color.qualtricsDefaultButton,
) {
    /**
     * Each getter resolves its id on every call without caching, so the result depends on the
     * ThemingUtils passed in.
     */
    fun getLabelColor(themingUtils: ThemingUtils) = themingUtils.getColorByResource(labelColor)
    fun getBackgroundColor(themingUtils: ThemingUtils) = themingUtils.getColorByResource(backgroundColor)
    fun getBorderColor(themingUtils: ThemingUtils) = themingUtils.getColorByResource(borderColor)
    fun getLinkColor(themingUtils: ThemingUtils) = themingUtils.getColorByResource(linkColor)
}
