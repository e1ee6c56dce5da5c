/*
 * Keeps emoji color resource IDs and turns each into a color value through the ThemingUtils passed
 * to each getter, so the theme itself stores only IDs.
 */
package ui.emoji.theme

import app.resources.R
import app.ui.fonts.ThemingUtils

data class EmojiTheme(
    val borderColor: Int = R.color.qualtricsDefaultCustomEmojiBorder,
    val fillColor: Int = R.color.qualtricsDefaultCustomEmojiFill,
    val tintColor: Int = R.color.qualtricsDefaultCustomEmojiBorder,
) {
    fun getBorderColor(themingUtils: ThemingUtils): Int{
        return themingUtils.getColorByResource(borderColor)
    }

    fun getFillColor(themingUtils: ThemingUtils): Int{
        return themingUtils.getColorByResource(fillColor)
    }

    fun getTintColor(themingUtils: ThemingUtils): Int{
        return themingUtils.getColorByResource(tintColor)
    }

}
