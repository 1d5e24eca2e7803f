package app.signin

import androidx.lifecycle.MutableLiveData
import app.network.NetworkMonitor
import app.vpn.GrpcClient
import app.vpn.proto.UserInfo
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import preferences.AppPreferences
import signin.SignInViewModelDelegate
import userinfo.UserInfoClient

/**
 * The sign-in part of the main view model (the enrolment reply, AnalyticsDispatcher, calls it the
 * sign-in controller). [signIn] asks the core for the user; with no user yet the device enrols
 * once and signs in again on the core's reply. The signed-in user is the sign-in state, which the
 * home screen shows.
 */
class SignInViewModel(
    val userRepository: UserInfoClient,
    val deviceIdUseCase: NetworkMonitor,
    @JvmField val scope: CoroutineScope,
    val clientStubProvider: GrpcClient,
) : SignInViewModelDelegate {
    private val signInState = MutableLiveData<Any?>()
    /**
     * Lazy, so the preferences are opened only when a session is first stored, with the device id
     * use case's context.
     */
    private val preferences by lazy { AppPreferences(deviceIdUseCase.context) }

    override fun getSignInState(): MutableLiveData<Any?> = signInState

    override suspend fun signIn(): Any? {
        // A fresh flag per call, so each sign-in may start one more enrollment.
        SignInLauncher(this, Ref.BooleanRef())()
        return Unit
    }

    /** Keeps the signed-in user and stores its session token, the uuid, in the app's preferences. */
    fun storeSession(user: UserInfo) {
        // Setting value needs the main thread, which is why the collector switches to
        // Dispatchers.Main first.
        signInState.value = user
        preferences.sessionToken = user.uuid
    }
}
