/*
 * Coroutine body that ignores its scope and runs the view model's signIn.
 */
package app.signin

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SignInStep(
    private val viewModel: SignInViewModel, continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        this.viewModel.signIn()
    }
}
