package app.ui.detailheader

import androidx.fragment.app.Fragment

/**
 * The product screen's child that hosts its modules (e.g. the Passport add-on); a module whose
 * parent is one shares the product screen's view models through this parent's own parent.
 */
abstract class ProductParentFragment : Fragment()
