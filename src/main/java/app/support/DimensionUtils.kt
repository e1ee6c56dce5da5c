package app.support

import android.content.res.Resources
import android.util.TypedValue

object DimensionUtils {
    /**
     * Converts density-independent pixels to exact float pixels.
     * @param dp float density-independent pixels
     * @return float pixels
     */
    fun dpTpPx(dp: Float): Float {
        // Uses system display metrics rather than a context's, e.g. 16dp at density 2.0 gives
        // 32px.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            Resources.getSystem().displayMetrics
        )
    }
}

typealias DisplayUtils = DimensionUtils
