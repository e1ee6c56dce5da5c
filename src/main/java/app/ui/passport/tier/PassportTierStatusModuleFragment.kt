/*
 * Shows a loyalty tier progress bar that fills to the member's current points and then reveals a
 * sparkle and a remaining-points label. onCreate builds a loading dialog and reads a one-shot
 * argument flag that may send the view model to membership details. onViewCreated starts
 * collecting currentPoints while the view is STARTED and then asks the view model to load data.
 * Each non-null points value restarts the bar animation from zero, and its end listener drives the
 * follow-up effects.
 */
package app.ui.passport.tier

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.base.ui.BindingFragment
import app.cart.model.CardTier
import app.strings.StringLookup
import app.support.orDefault
import app.ui.binding.LoyaltyTierStatusBinding
import com.example.mobile.app.ui.common.dialog.LoadingDialogFactory
import kotlinx.coroutines.launch
import interpolator.EasingInterpolator

class PassportTierStatusModuleFragment : BindingFragment<LoyaltyTierStatusBinding>() {

    private val viewModel: PassportTierStatusViewModel by viewModels()
    private var loadingDialog: AlertDialog? = null

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = LoyaltyTierStatusBinding.inflate(inflater, container, false).apply {
        // Hands the fragment's view model to the binding so layout expressions can read it.
        viewModel = this@PassportTierStatusModuleFragment.viewModel
    }

    private fun handleArguments() {
        val key = StringLookup.lookupStringFlagged("10266")
        if (arguments?.getBoolean(key, false).orDefault()) {
            viewModel.navigateToMembershipDetails()

            // Removing the key after acting on it stops a later onCreate with the same arguments
            // from navigating again.
            arguments?.remove(key)
        }
    }

    /**
     * The animation will start when [viewModel.currentPoints] emits a non-null value.
     * [binding.progressPassportTier] animates to [progress], where the GIFTED tier
     * sits in the middle of [binding.progressPassportTier], and the sparkle follows it.
     * */
    private fun observeRemainingPoints() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, so a value collected again
            // replays the animation from zero.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.currentPoints
                        .collect { points ->
                            // The GIFTED tier maps to 50% of the progress bar
                            if (points == null) return@collect
                            // Maps points piecewise so GIFTED lands at 0.5. If GIFTED needs 1000
                            // and GIFTASTIC 3000, then 500 points gives 500/2000 = 0.25. 2000
                            // points gives (2000-1000)/(2000*2)+0.5 = 0.75. 3000 points gives 1.0.
                            // At exactly 1000 the ratio is 0.5, not above it, so the lower branch
                            // also yields 0.5.
                            val progress = if (points.toFloat() / (CardTier.GIFTED.pointsRequired * 2) > 0.5) {
                                ((points.toFloat() - CardTier.GIFTED.pointsRequired) /
                                        ((CardTier.GIFTASTIC.pointsRequired - CardTier.GIFTED.pointsRequired) * 2)) + 0.5f
                            } else {
                                points.toFloat() / (CardTier.GIFTED.pointsRequired * 2)
                            }

                            // Animates the bar's int property, named by the looked-up key, from 0
                            // to the fraction in hundredths, so 0.75 becomes 75.
                            with (ObjectAnimator.ofInt(
                                binding.progressPassportTier,
                                StringLookup.lookupStringFlagged("10241"),
                                0, (progress * 100).toInt()
                            )
                            ) {
                                interpolator = EasingInterpolator()
                                duration = 1200L
                                addListener(object : AnimatorListenerAdapter() {
                                    override fun onAnimationEnd(animation: Animator) {
                                        // The animation can finish after the view is gone, so this
                                        // returns when no binding remains.
                                        if (bindingOrNull == null) return
                                        with (binding.progressPassportTier) {
                                            // Places the sparkle at the fill's end: the bar's left
                                            // edge plus the filled share of its width.
                                            binding.lottieSparkle.translationX = width * progress + left
                                            // The label pops only for points strictly between zero
                                            // and the maximum.
                                            if (points > 0 && points < viewModel.maxPoints.value) {
                                                with (binding.labelRemainingPoints) {
                                                    // The pivot sits at the bottom, a fifth of the way
                                                    // across, so the overshoot scale grows from there.
                                                    pivotX = width * 0.2f
                                                    pivotY = height.toFloat()
                                                    animate()
                                                        .scaleX(1.0f)
                                                        .scaleY(1.0f)
                                                        .setDuration(500)
                                                        .setInterpolator(OvershootInterpolator())
                                                        .start()
                                                }
                                            }

                                            // Clearing old listeners first keeps a single listener
                                            // when several values arrive.
                                            binding.lottieSparkle.removeAllUpdateListeners()
                                            // Sets the flag once the sparkle animation passes 70%;
                                            // the check prevents repeated writes.
                                            binding.lottieSparkle.addAnimatorUpdateListener { animator ->
                                                if (!viewModel.isRemainingPointShown.value
                                                    && animator.animatedFraction > 0.7) {
                                                    viewModel.isRemainingPointShown.value = true
                                                }
                                            }
                                        }
                                    }
                                })
                                start()
                            }

                        }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate because requireContext needs the fragment to be attached.
        loadingDialog = LoadingDialogFactory.createWithDefaults(requireContext())
        handleArguments()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection is set up before the load is requested.
        observeRemainingPoints()
        viewModel.loadData()
    }

    companion object {
        /**
         * Lets callers write PassportTierStatusModuleFragment(flag); the flag is stored in the
         * arguments bundle.
         */
        operator fun invoke(isNavigateToPassportMembershipScreen: Boolean? = false): PassportTierStatusModuleFragment {
            return PassportTierStatusModuleFragment().apply {
                arguments = bundleOf(
                    StringLookup.lookupStringFlagged("10236") to isNavigateToPassportMembershipScreen
                )
            }
        }
    }
}
