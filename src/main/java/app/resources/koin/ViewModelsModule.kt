package app.resources.koin

import org.koin.dsl.module

/**
 * The screens' ViewModels, for by viewModel() and activityViewModel(), one a line.
 */
val viewModelsModule = module {
}
