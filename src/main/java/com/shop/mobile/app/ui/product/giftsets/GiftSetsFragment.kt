/*
 * Lets the user fill a gift set by choosing component quantities and band options, then passes an
 * add-to-cart or age-verification signal back to the previous screen. onCreateBinding reads the
 * arguments into the group list, the age flag and the max quantity. onViewCreated then totals the
 * current quantities, builds the adapter and wires the button. The adapter reports back through
 * the callback methods, and onQuantityUpdated turns each new total into the button's text and
 * enabled state.
 */
package com.shop.mobile.app.ui.product.giftsets

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import app.resources.R
import app.support.DialogHelper
import app.ui.binding.GiftSetsContentBinding
import app.cart.model.ProductComponent as CyoGroup
import app.cart.model.CyoGroup as CartComponent
import app.base.ui.BindingFragment

import app.strings.ResourceStrings

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Implements the adapter's selection callback, so the alert, band check and quantity methods below
 * are called from the adapter as well as from inside this class.
 */
class GiftSetsFragment : BindingFragment<GiftSetsContentBinding>(),
    CyoOptionsAdapter.CyoSelectionCallback {

    /**
     * Holds the groups read from the arguments; only its current value is read here, and nothing
     * collects it as a flow.
     */
    private var cyoGroupList: MutableStateFlow<List<CyoGroup>> = MutableStateFlow(emptyList())
    /**
     * Total units the set needs; it stays 0 when no group argument is present.
     */
    private var maxQuantity = 0
    /**
     * Running total of non-band component quantities, rebuilt by updateSelectedQuantity and passed
     * to the adapter as its starting selection.
     */
    private var oldSelectedQty = 0

    private var ageVerificationFlag: Boolean = false

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): GiftSetsContentBinding {

        val binding = GiftSetsContentBinding.inflate(inflater, container, false)
        val cyoGroup = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                androidx.core.os.BundleCompat.getParcelable(it, "cyo_group", CartComponent::class.java)
            } else {
                it.getParcelable<Parcelable>("cyo_group") as? CartComponent
            }
        }

        // Must be set before the max quantity below, because sumRequiredUnits reads this list; a
        // missing argument yields an empty list.
        cyoGroupList.value = cyoGroup?.cyoGroup ?: emptyList()
        // Only a string equal to "true", ignoring case, turns the flag on; a missing key or any
        // other value leaves it false.
        ageVerificationFlag = arguments?.getString(KEY_AGE_VERIFICATION)?.toBoolean() ?: false
        // A max quantity of 0 means the sum of the units required by the non-band groups
        maxQuantity = if (cyoGroup != null && cyoGroup.maxQuantity == 0) sumRequiredUnits()
            else cyoGroup?.maxQuantity ?: 0

        return binding
    }

    private fun getNonBandGroups(): List<CyoGroup> = cyoGroupList.value
        .filterNot { it.type.equals("cyoBands", ignoreCase = true) }

    /**
     * For example, two non-band groups needing 2 and 4 units give a total of 6.
     */
    private fun sumRequiredUnits(): Int = getNonBandGroups()
        .sumOf { it.numberofUnitsRequiredForComponent }

    /**
     * Sums each non-band component's quantity into oldSelectedQty, from 0, and then refreshes the
     * button from that total.
     */
    private fun updateSelectedQuantity() {
        // Reset first so that repeated calls do not add onto the previous total.
        oldSelectedQty = 0
        getNonBandGroups()
            .forEach { group ->
                group.components.forEach { component ->
                    oldSelectedQty += component.quantity.get()
                }
            }
        onQuantityUpdated(oldSelectedQty)
    }

    private fun showGiftSetAlert() {
        com.google.android.material.dialog.MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.label_screen_gift_sets_alert_title))
            .setMessage(getString(R.string.label_screen_gift_sets_alert_subtitle))
            .setCancelable(false)
            .setPositiveButton(getString(R.string.label_ok), DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
            .show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUI()
    }

    private fun setUI() {

        // Runs before the adapter is built so the adapter receives the current total, and it also
        // sets the button's initial state.
        updateSelectedQuantity()

        //Initialising the adapter with the max quantity, the data list and the selected quantity
        val adapter = CyoOptionsAdapter(
            this,
            maxQuantity,
            cyoGroupList.value,
            oldSelectedQty
        )
        binding.rvGiftSetOptions.adapter = adapter

        //Button click listener that passes the result through the back stack entry and dismisses the parent sheet
        binding.btAddToCart.setOnClickListener {
            //If a band is selected
            if (checkForBandsSelection()) {

                // With no previous back stack entry, nothing is written and the parent sheet is
                // not dismissed, since both steps happen inside apply.
                findNavController().previousBackStackEntry?.savedStateHandle
                    ?.apply {
                        // Exactly one key is set: is_from_cyo when age verification is needed,
                        // otherwise add_to_cart.
                        if (ageVerificationFlag)
                            set("is_from_cyo", ageVerificationFlag)
                        else
                            set("add_to_cart", true)
                        (parentFragment as? DismissableParentFragment)?.dismissAllowingStateLoss()
                    }

                //Otherwise show the band alert
            } else {
                showAlertForBand()
            }
        }
    }

    override fun showAlert(strResId: Int, maxValue: Int) {
        com.google.android.material.dialog.MaterialAlertDialogBuilder(requireContext())
            .setMessage(getString(strResId, maxValue))
            .setCancelable(false)
            .setPositiveButton(getString(R.string.label_ok), DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
            .show()
    }

    /**
     * Looks only at groups whose type equals the resource string. If those groups hold no
     * components, the check passes; otherwise at least one component must have its band selected.
     */
    override fun checkForBandsSelection(): Boolean = cyoGroupList.value
        .filter { it.type == ResourceStrings.get("10420") }
        .flatMap { it.components }
        .run { if (isNotEmpty()) any { component -> component.bandSelected.get() } else true }


    override fun showAlertForBand() {
        DialogHelper.showAlertDialog(
            requireContext(),
            message = getString(R.string.alert_screen_gift_sets_cyo_band)
        )
    }

    override fun onQuantityUpdated(quantity: Int) {
        // Units still missing; for example, a max of 6 and a quantity of 3 give 3, so the button
        // is disabled and asks for 3 more items.
        val orderedItems = maxQuantity - quantity

        when {
            quantity < maxQuantity && orderedItems > 1 -> {
                binding.btAddToCart.run {
                    isEnabled = false
                    text = getString(R.string.label_screen_gift_sets_select_items, orderedItems)
                }
            }
            // A quantity of 5 out of 6 leaves 1, which gets its own singular label.
            orderedItems == 1 -> {
                binding.btAddToCart.run {
                    isEnabled = false
                    text = getString(R.string.label_screen_gift_sets_select_1_more)
                }
            }
            // At exactly the max the button is enabled; this branch is also taken when the max and
            // the quantity are both 0.
            quantity == maxQuantity -> {
                binding.btAddToCart.run {
                    setTextColor(androidx.core.content.ContextCompat.getColor(requireContext(), R.color.white))
                    isEnabled = true
                    text =
                        if (ageVerificationFlag) getString(R.string.label_age_verification)else getString(R.string.label_screen_gift_sets_add_to_cart)
                }
            }
            // Going over the max only shows the alert; the button keeps the state set by the last
            // branch that ran.
            quantity > maxQuantity -> showGiftSetAlert()
        }
    }


    companion object {
        @JvmField
        val KEY_CYO_GROUP: String = ResourceStrings.get("10419")
        const val KEY_AGE_VERIFICATION = "age_verification"
    }


}
