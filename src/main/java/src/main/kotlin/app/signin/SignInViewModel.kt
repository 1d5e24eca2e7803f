package app.signin

import androidx.lifecycle.G_2
import app.network.NetworkMonitor
import app.vpn.GrpcClient
import kotlinx.coroutines.CoroutineScope
import signin.SignInViewModelDelegate
import userinfo.UserInfoClient

/**
 * The sign-in delegate of the main view model. Placeholder until the sign-in job (issue 4) lands:
 * the state holds no user and signIn does nothing yet.
 */
class SignInViewModel(
    val userRepository: UserInfoClient,
    val networkMonitor: NetworkMonitor,
    val scope: CoroutineScope,
    val grpcClient: GrpcClient,
) : SignInViewModelDelegate {
    private val signInState = G_2()

    override fun getSignInState(): G_2 = signInState

    override suspend fun signIn(): Any? = Unit
}
