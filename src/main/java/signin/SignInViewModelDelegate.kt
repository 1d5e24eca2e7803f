package signin

import androidx.lifecycle.MutableLiveData

/**
 * What the main view model hands on to the sign-in part (implemented by app.signin.SignInViewModel).
 */
interface SignInViewModelDelegate {
    /** The signed-in user (an app.vpn.proto.UserInfo); empty until the core has answered with one. */
    fun getSignInState(): MutableLiveData<Any?>

    /** Signs in (or refreshes the signed-in user); MainActivity runs it on every resume. */
    suspend fun signIn(): Any?
}
