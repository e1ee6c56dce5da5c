/*
 * Binds the tier achievement layout to an AchievementViewModel. After the view exists, it reads
 * the tier name from its arguments and passes it to the view model. setProgress is called from
 * outside, by the hosting sheet, to move the pending progress value onto the bar. dismiss closes
 * the enclosing dialog.
 */
package f42acb252.sc82eaa8d.t44728154.ve3767449.ui.achievement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.ui.binding.ContentTierAchievementBinding
import app.base.ui.BindingFragment
import app.strings.StringLookup
import androidx.lifecycle.ViewModelProvider

class AchievementDialogFragment : BindingFragment<ContentTierAchievementBinding>() {

    /**
     * The view model is created on first use and scoped to this fragment, so it lasts across
     * configuration changes.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(AchievementViewModel::class.java) }

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ContentTierAchievementBinding {
        return ContentTierAchievementBinding.inflate(inflater, container, false).apply {
            setViewModel(this@AchievementDialogFragment.viewModel)
            setFragment(this@AchievementDialogFragment)
        }
    }

    /**
     * Does nothing when the parent is not a DialogFragment. It allows state loss, so closing the
     * dialog after state is saved does not throw.
     */
    fun dismiss() {
        (parentFragment as? DialogFragment)?.dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the arguments are missing, this passes null, which matches no tier in setAchievement,
        // so every field keeps its default.
        viewModel.setAchievement(arguments?.getString(StringLookup.lookup("10717")))
    }

    /*
      Pushes the pending tier progress to the visible progress bar
    */
    fun setProgress() {
        viewModel.setProgress()
    }

    companion object {
        const val ARG_ACHIEVEMENT_TYPE = "achievementType"
    }
}
