/*
 * Shows a timed progress bar and tells a listener when it runs out. startStatusAnimation animates
 * the bar's progress linearly from 0 to MAX_GALVEVIA_PROGRESS. When it ends, the fragment's tag
 * decides whether the listener gets onFinishedGalvevia or onEndGalvevia with productId.
 * resetStatusProgress and setProgressCompleted first tear the animator down without notifying
 * anyone, then set the bar directly. The animator pauses in onStop and resumes in onStart, and the
 * first run starts from onViewCreated only when the factory asked for it. All progress methods
 * need the view binding to exist.
 */
package f42acb252.sc82eaa8d.t44728154.ve3767449.ui.galvevia

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.core.os.bundleOf
import app.ui.binding.ModuleGalveviaStatusIndicatorBinding
import app.base.ui.BindingFragment
import app.strings.StringLookup

class GalveviaFragment : BindingFragment<ModuleGalveviaStatusIndicatorBinding>() {

    interface GalveviaListener {
        fun onFinishedGalvevia()

        fun onEndGalvevia(id: String)
    }

    companion object {

        const val TAG_END_STATUS = "galvevia_end_status"
        const val ARG_PRODUCT_ID = "productUid"
        const val MAX_GALVEVIA_PROGRESS = 5000
        const val MAX_END_GALVEVIA_PROGRESS = 10000

        operator fun invoke(
            isFirstGalvevia: Boolean = false,
            productId: String,
            galveviaListener: GalveviaListener
        ): GalveviaFragment = GalveviaFragment().apply {
            // Only productId goes into arguments; a fragment recreated by the system starts with
            // firstGalvevia false and no listener.
            firstGalvevia = isFirstGalvevia
            this.listener = galveviaListener
            arguments = bundleOf(ARG_PRODUCT_ID to productId)
        }
    }

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ModuleGalveviaStatusIndicatorBinding {
        return ModuleGalveviaStatusIndicatorBinding.inflate(inflater, container, false).apply {
            // This max equals the animation's end value, so a finished animation shows a full bar.
            progressGalvevia.max = MAX_GALVEVIA_PROGRESS
        }
    }

    /**
     * This value is kept until onCreate reads the arguments. If the arguments lack ARG_PRODUCT_ID,
     * it becomes an empty string.
     */
    private var productId: String = StringLookup.lookupStringFlagged("10125")

    private var firstGalvevia: Boolean = false

    private var listener: GalveviaListener? = null

    fun resetStatusProgress() {
        cancelStatusAnimator()
        binding.progressGalvevia.progress = 0
    }

    fun setProgressCompleted() {
        cancelStatusAnimator()
        binding.progressGalvevia.progress = MAX_GALVEVIA_PROGRESS
    }

    fun startStatusAnimation() {
        statusAnimator = ObjectAnimator.ofInt(binding.progressGalvevia, "progress", 0, MAX_GALVEVIA_PROGRESS).apply {
            // The end status indicator runs twice as long as a regular one
            duration = if (tag == TAG_END_STATUS) 10000L else 5000L
            // Starting this animator cancels any other ObjectAnimator running on the same bar and
            // property.
            setAutoCancel(true)
            interpolator = LinearInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Any other tag, TAG_END_STATUS included, reports onEndGalvevia with the
                    // current productId.
                    if (tag == StringLookup.lookupStringFlagged("10123")) {
                        listener?.onFinishedGalvevia()
                    } else {
                        listener?.onEndGalvevia(productId)
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                }
            })
        }
        statusAnimator?.start()
    }

    private var statusAnimator: ObjectAnimator? = null

    private fun cancelStatusAnimator() {
        // Listeners are stripped before end(), because end() jumps to the final value and would
        // otherwise fire onAnimationEnd and notify the listener.
        statusAnimator?.removeAllListeners()
        statusAnimator?.end()
        statusAnimator = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            productId = it.getString(ARG_PRODUCT_ID, "")
        }
    }

    override fun onStart() {
        super.onStart()
        // Continues from the progress reached at pause; a null animator means nothing is running
        // or it was torn down.
        statusAnimator?.resume()
    }

    override fun onStop() {
        super.onStop()
        statusAnimator?.pause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (firstGalvevia) {
            // The flag is cleared so that a view recreated later, for example from the back stack,
            // does not restart the animation.
            firstGalvevia = false
            startStatusAnimation()
        }
    }
}
