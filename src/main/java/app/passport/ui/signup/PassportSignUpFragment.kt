/*
 * Shows the passport sign-up screen as a two-column grid of benefit tiles. The view model is
 * shared with the data-bound layout. onCreate fills the benefits list, onViewCreated builds the
 * grid and adapter, and onStart collects the list into the adapter while the fragment is started.
 */
package app.passport.ui.signup

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Job
import app.ui.binding.PassportSignUpBinding
import app.support.DimensionUtils
import app.base.ui.BindingFragment

class PassportSignUpFragment : BindingFragment<PassportSignUpBinding>() {
    /**
     * Created in onViewCreated. The onStart collector writes into it, which works because a
     * fragment's view is created before the fragment starts.
     */
    private lateinit var passportBenefitsAdapter: BenefitAdapter
    /**
     * Kept so onStart can cancel the previous collector before launching a new one.
     */
    private var passportBenefitsJob: Job? = null

    private val viewModel by lazy {
        ViewModelProvider(this)[PassportSignUpViewModel::class.java]
    }

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): PassportSignUpBinding {
        return PassportSignUpBinding.inflate(inflater, container, false).also {
            it.viewModel = viewModel
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, before onStart begins collecting.
        viewModel.onLoadPassportBenefits()
    }

    override fun onStart() {
        super.onStart()
        passportBenefitsJob?.cancel()
        passportBenefitsJob = lifecycleScope.launchWhenStarted {
            // passportBenefits is a StateFlow, so every new collection first receives the current
            // list and passes it to addData.
            viewModel.passportBenefits.collect {
                passportBenefitsAdapter.addData(it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        passportBenefitsAdapter = BenefitAdapter()
        binding.recyclerPassportFeature.layoutManager = GridLayoutManager(view.context, 2)
        binding.recyclerPassportFeature.adapter = passportBenefitsAdapter

        // Splits the 16dp gap between the two grid columns
        binding.recyclerPassportFeature.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val position = parent.getChildAdapterPosition(view)
                val space = DimensionUtils.dpTpPx(16f).toInt()
                // Even positions fall in the left column and odd ones in the right. With space =
                // 48 px, column 0 gets right = 24 and column 1 gets left = 48 - 24 = 24.
                val column = position % 2
                if (column == 0) {
                    outRect.right = (column + 1) * space / 2
                } else {
                    outRect.left = space - column * space / 2
                }
            }
        })
    }
}
