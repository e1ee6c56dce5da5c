package com.shop.mobile.app.ui.product.giftsets

import android.os.Bundle

import androidx.fragment.app.Fragment

import app.base.ui.BaseBottomSheetDialog

/**
 * The gift set dialog (dialog_cyo): holds [GiftSetsFragment] with the caller's arguments; the fragment dismisses it
 * once it has handed its result back.
 */
class DismissableParentFragment : BaseBottomSheetDialog() {
    override fun onCreateContentFragment(args: Bundle?): Fragment = GiftSetsFragment().apply { arguments = args }
}
