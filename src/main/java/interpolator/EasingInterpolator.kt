package interpolator

import android.animation.TimeInterpolator
import kotlin.math.PI
import kotlin.math.cos

/**
 * Ease in and out: the animation starts and ends slowly and is fastest at its middle.
 */
class EasingInterpolator : TimeInterpolator {
    override fun getInterpolation(input: Float): Float = ((1 - cos(input * PI)) / 2).toFloat()
}
