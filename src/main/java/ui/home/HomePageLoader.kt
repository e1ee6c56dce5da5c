/*
 * Writes each combined gate result into the view model's isLoadHomePage.
 */
package ui.home

class HomePageLoader(
    private val viewModel: HomeScreenViewModel
) : suspend (Boolean) -> Unit {

    override suspend operator fun invoke(value: Boolean) {

        viewModel.isLoadHomePage.value = value
    }
}
