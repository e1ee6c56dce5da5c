package app.ui.detailheader

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.resources.R
import app.ui.binding.ModuleDetailHeaderBinding
import app.ui.subscriptionsettings.SubscriptionViewModel
import kotlinx.coroutines.launch
import passport.ui.addon.PassportAddOnFragment

/**
 * The product page's header (module_detail_header): the product's images, name, price, options and delivery, bound
 * to the product screen's [DetailHeaderViewModel], which this module shares with its parent; it hosts the Passport
 * add-on, whose toggle and add-to-cart go to the same view model.
 */
class DetailHeaderModuleFragment : ProductParentFragment(), PassportAddOnFragment.PassportAddOnListener {

    private val viewModel: DetailHeaderViewModel by viewModels(ownerProducer = { requireParentFragment() })
    private val subscriptionViewModel: SubscriptionViewModel by viewModels()

    private var binding: ModuleDetailHeaderBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ModuleDetailHeaderBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.subscriptionViewModel = subscriptionViewModel
        binding.flagPassportEligibleRubrics = viewModel.flagPassportEligibleRubrics
        binding.setOnIndicatorClicked { binding.viewPagerProduct.setCurrentItem(it, true) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val imagePagerAdapter = ProductImagePagerAdapter(this)
        binding?.viewPagerProduct?.adapter = imagePagerAdapter
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.selectedProductOptionImageDetail.collect(imagePagerAdapter::onProductUpdate) }
                launch { viewModel.showPassportAddOn.collect(::showPassportAddOn) }
            }
        }
    }

    private fun showPassportAddOn(show: Boolean) {
        if (!show || childFragmentManager.findFragmentById(R.id.container_passport_add_on) != null) return
        childFragmentManager.commit(allowStateLoss = true) {
            replace(R.id.container_passport_add_on, PassportAddOnFragment(state = viewModel.passportAddOnState.value, listener = this@DetailHeaderModuleFragment))
        }
    }

    override fun onAddToCart() {
        viewModel.addToCart {}
    }

    override fun onCheckedPassport(isChecked: Boolean) {
        viewModel.setPassport(isChecked)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
