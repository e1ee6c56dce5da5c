package app.ui.fonts

import android.content.Context
import androidx.core.content.ContextCompat

/**
 * Stand-in for the theming helper of the Qualtrics intercept SDK, whose theme classes the tree holds under
 * renamed packages (the SDK itself is neither in the tree nor served): resolves a colour resource.
 */
class ThemingUtils(private val context: Context) {
    fun getColorByResource(res: Int): Int = ContextCompat.getColor(context, res)
}
