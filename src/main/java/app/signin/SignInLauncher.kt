/*
 * Collects the user-info flow through a kind-0 MappingCollector into a kind-0 SignInFlowCollector,
 * sharing one session flag across emissions.
 */
package app.signin

import kotlin.jvm.internal.Ref

class SignInLauncher(
    private val viewModel: SignInViewModel,
    private val session: Ref.BooleanRef,
) {
    suspend operator fun invoke() {
        val flow = this@SignInLauncher.viewModel.userRepository.userInfo()
        flow.collect(MappingCollector(SignInFlowCollector(session, 0, viewModel), 0))
    }
}
