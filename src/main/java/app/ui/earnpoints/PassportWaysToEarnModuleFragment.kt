/*
 * Shows a vertical list of ways to earn points and fills its adapter from three view-model flows:
 * membership, the items and the collapsed state. Taps on rows come back through onClickEarnPoints,
 * which turns the action type into a navigation event that opens a dialog, a screen or a web view.
 */
package app.ui.earnpoints

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.resources.R
import app.cart.model.ActionType
import app.ui.binding.ModulePassportWaysToEarnBinding
import app.support.events.navigate
import app.base.ui.BindingFragment
import encoded.strings.StringDecoder
import kotlinx.coroutines.launch

class PassportWaysToEarnModuleFragment(
) : BindingFragment<ModulePassportWaysToEarnBinding>(), PointsAdapter.PointsActionListener {

    private val viewModel: PassportWaysToEarnViewModel by viewModels()

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ModulePassportWaysToEarnBinding {
        return ModulePassportWaysToEarnBinding.inflate(inflater, container, false).also {
            it.viewModel = viewModel
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val waysToEarnListAdapter = PointsAdapter(this)
        binding.listWaysToEarn.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.listWaysToEarn.adapter = waysToEarnListAdapter

        // The three child launches run side by side, so a slow flow does not hold up the others;
        // collection pauses while the view is below STARTED and ends when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            launch {
                viewModel.isMember
                    .collect { isMember ->
                        waysToEarnListAdapter.isMember = isMember
                    }
            }

            launch {
                viewModel.items
                    .collect { waysToEarnItems ->
                        waysToEarnListAdapter.updateItems(waysToEarnItems)
                    }
            }

            launch {
                viewModel.collapsed
                    .collect { collapsed ->
                        if (!collapsed) {
                            waysToEarnListAdapter.expand()
                            binding.buttonViewAll
                                .visibility = View.GONE
                        }
                    }
            }
        }

        // Runs on every view creation, so a recreated view asks for its data again.
        viewModel.loadData()
    }

    /**
     * The url argument is used only for MONTHLY_BONUS, FOLLOW_US opens a fixed resource link, and
     * any other action type does nothing.
     */
    override fun onClickEarnPoints(earningPointsAction: ActionType, url: String) {
        when (earningPointsAction) {
            ActionType.BIRTHDAY ->
                eventBus.navigate(R.id.dialog_birthday_capture)
            ActionType.FOLLOW_US ->
                openWebView(getString(R.string.links_follow_us_url))

            ActionType.BLOG ->
                eventBus.navigate(R.id.screen_ideas)

            ActionType.MONTHLY_BONUS ->
                openWebView(url)

            else -> {}
        }
    }

    /**
     * The link goes into the bundle under a decoded key as given, even when it is null.
     */
    private fun openWebView(url: String?) {
        eventBus.navigate(
            R.id.screen_webview,
            bundleOf(
                StringDecoder.decode("10180") to url,
                "enableJavascript" to true
            )
        )
    }
}
