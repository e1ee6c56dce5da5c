/*
 * Base for dialog fragments whose view is a view binding built by the subclass. The binding is
 * held only between onCreateView and onDestroyView, so it never outlives the view it wraps.
 */
package app.base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.support.EventStream
import org.koin.android.ext.android.inject

abstract class BaseBindingDialogFragment<T : ViewBinding> : DialogFragment() {

    val eventBus: EventStream by inject()

    var bindingOrNull: T? = null

    /**
     * Throws before onCreateView and after onDestroyView; code that may run at those times should
     * read bindingOrNull instead.
     */
    val binding: T
        get() = bindingOrNull ?: throw IllegalStateException("this view has not been created yet")

    abstract fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): T

    open fun onCreateContentFragment(args: Bundle?): Fragment? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        bindingOrNull = onCreateBinding(inflater, container)
        (bindingOrNull as? ViewDataBinding)?.lifecycleOwner = viewLifecycleOwner

        return bindingOrNull?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        bindingOrNull = null
    }
}
