// Stand-in for androidx.databinding:databinding-ktx's ViewDataBindingKtx, which no registry serves here.
// Lets a binding observe a StateFlow (any Flow) field: it is collected in the lifecycle owner's scope while the
// owner is started, and each value counts as a change of that field.
package androidx.databinding

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

object ViewDataBindingKtx {
    @JvmStatic
    fun updateStateFlowRegistration(viewDataBinding: ViewDataBinding, localFieldId: Int, observable: Flow<*>?): Boolean =
        viewDataBinding.updateRegistration(localFieldId, observable) { binding, fieldId, target ->
            FlowRegistration(binding, fieldId, target as Flow<*>)
        }

    private class FlowRegistration(binding: ViewDataBinding, localFieldId: Int, private val flow: Flow<*>) :
        ViewDataBinding.Registration(binding, localFieldId, flow) {
        private var job: Job? = null

        override fun start(owner: LifecycleOwner?) {
            if (owner == null) return
            job = owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    flow.collect { changed(0) }
                }
            }
        }

        override fun stop() {
            job?.cancel()
            job = null
        }
    }
}
