package app.ui.detailheader

internal class LoginStateObserver(
    private val viewModel: DetailHeaderViewModel,
) {

    suspend fun observeLoginState() {
        viewModel.loginRepositoryOf.loginState.collect {
            // Any login state change recomputes membership; a logged-out user or a missing profile
            // counts as non-member.
            viewModel.isMember.value = when {
                viewModel.loginRepositoryOf.isAccountLoggedIn() -> {
                    viewModel.loginRepositoryOf.userProfile.value?.isPassportMember ?: false
                }
                else -> false
            }
        }
    }
}
