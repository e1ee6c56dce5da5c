package app.resources

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Each collector needs its own coroutine, since collect suspends until its flow ends. All of them
 * are cancelled with the receiving scope.
 */
fun CoroutineScope.LaunchCollectorsJob(
    activity: MainActivity
) {
    launch {
        CartQuantityObserver(activity).observe()
    }
    launch {
        AppUpdateStatusObserver(activity).observe()
    }
    launch {
        DeepLinkTypeObserver(activity).observe()
    }
    // Each non-blank type is routed together with the current occasion code;
    // failures while routing are only printed.
    launch {
        activity.viewModel.type.collect { type ->
            if (!type.isNullOrBlank()) {
                try {
                    // The occasion code is read at its current value when a type arrives, not
                    // collected alongside it.
                    activity.handleNotificationType(type, activity.viewModel.occasionCode.value)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
    // Shows each error message from the ViewModel, then resets it.
    launch {
        activity.viewModel.errorMessage.collect {
            activity.showMessage(it)
            activity.viewModel.resetErrorMessage()
        }
    }
}
