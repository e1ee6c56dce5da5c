/*
 * Recomputes the view model's isMember flag on each login state emission, rereading the repository
 * rather than the emitted value.
 */
package app.ui.detailheader

internal class LoginStateObserver(
    private val viewModel: DetailHeaderViewModel,
) {

    suspend fun observeLoginState() {
        viewModel.loginRepository.loginState.collect {
            viewModel.isMember.value = when {
                viewModel.loginRepository.isAccountLoggedIn() -> {
                    // A missing profile counts as not a member.
                    viewModel.loginRepository.userProfile.value?.isPassportMember ?: false
                }
                else -> false
            }
        }
    }
}
