/*
 * Keeps a view binding for the fragment only while its view exists. Subclasses build it in
 * onCreateBinding, data-binding layouts get the view lifecycle owner, and the reference is dropped
 * in onDestroyView.
 */
package app.base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding

abstract class BindingFragment<T : ViewBinding> : BaseFragment() {

    var bindingOrNull: T? = null
    /**
     * Throws IllegalStateException before onCreateView and after onDestroyView, so code that may
     * run outside that window should read bindingOrNull instead.
     */
    val binding: T
        get() = checkNotNull(bindingOrNull) {
            "this view has not been created yet"
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        bindingOrNull = onCreateBinding(inflater, container)
        (bindingOrNull as? ViewDataBinding)?.lifecycleOwner = viewLifecycleOwner
        return bindingOrNull?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        bindingOrNull = null
    }

    /**
     * True if any check shows the fragment cannot safely touch its view, and also true if a check
     * throws.
     */
    fun isUnSafeFragment(): Boolean {
        return try {
            (isRemoving || !isAdded || isDetached || view == null || context == null || activity == null || bindingOrNull == null)
        } catch (e: Exception) {
            e.printStackTrace()
            true
        }
    }

    abstract fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): T


}
