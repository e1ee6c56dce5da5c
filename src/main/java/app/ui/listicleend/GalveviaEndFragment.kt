/*
 * Shows the end screen of the flow, binding a fragment-scoped GalveviaEndModuleViewModel into the
 * inflated layout. The Previous button forwards to a GalveviaNavListener. That listener is set by
 * the companion invoke, or else looked up on the first click from the parent fragment and then the
 * activity. If neither implements it, the click does nothing.
 */
package app.ui.listicleend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.GalveviaEndBinding
import app.base.ui.BindingFragment
import f42acb252.sc82eaa8d.t44728154.ve3767449.ui.galvevia2.ProductFragment.GalveviaNavListener

class GalveviaEndFragment : BindingFragment<GalveviaEndBinding>() {

    /**
     * Created on first access, which happens in onCreateBinding, and scoped to this fragment.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(GalveviaEndModuleViewModel::class.java)
    }
    /**
     * A fresh instance built without invoke has this unset, so the click handler must check before
     * use.
     */
    private lateinit var navListener: GalveviaNavListener

    override fun onCreateBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): GalveviaEndBinding {
        // Passing false leaves adding the view to the fragment framework; the layout gets the view
        // model for its bindings.
        return GalveviaEndBinding.inflate(inflater, container, false).also { btn ->
            btn.viewModel = viewModel
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonPrevious.setOnClickListener {
            // The parent fragment wins over the activity, and a found listener is cached for later
            // clicks.
            if (!::navListener.isInitialized) {
                (parentFragment as? GalveviaNavListener ?: activity as? GalveviaNavListener)
                    ?.let { navListener = it }
            }
            // Checking again avoids an UninitializedPropertyAccessException when no listener could
            // be found.
            if (::navListener.isInitialized) navListener.onPrevious()
        }
    }

    companion object {
        /**
         * This is where navListener is normally set. The Previous click reads it; an instance
         * made any other way looks for a listener on its parent fragment or activity instead.
         */
        operator fun invoke(navListener: GalveviaNavListener): GalveviaEndFragment {
            val galveviaEndFragment = GalveviaEndFragment()
            galveviaEndFragment.navListener = navListener
            return galveviaEndFragment
        }
    }
}
