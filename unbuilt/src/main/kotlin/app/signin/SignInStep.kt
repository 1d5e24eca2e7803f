package app.signin

class SignInStep(
    private val viewModel: SignInViewModel,
) {
    suspend operator fun invoke() {
        // Only delegates, so each invocation signs in again.
        this.viewModel.signIn()
    }
}
