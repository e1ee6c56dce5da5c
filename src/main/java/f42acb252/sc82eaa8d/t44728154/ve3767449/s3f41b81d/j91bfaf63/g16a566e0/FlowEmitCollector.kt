/*
 * Adapts LoginStateModule to FlowCollector, so each LoginState a flow emits is passed to
 * owner.invokeOnSaveLoginState.
 */
package f42acb252.sc82eaa8d.t44728154.ve3767449.s3f41b81d.j91bfaf63.g16a566e0

import web.signin.usecase.LoginState
import kotlinx.coroutines.flow.FlowCollector

internal class FlowEmitCollector(
    private val owner: LoginStateModule
) : FlowCollector<LoginState> {
    override suspend fun emit(value: LoginState) {
        // The emitter resumes only after this call returns.
        owner.invokeOnSaveLoginState(value)
    }
}
