package app.resources.koin

import com.example.mobile.app.ui.content.assistance.AssistanceModuleViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The screens' ViewModels, for by viewModel() and activityViewModel(), one a line.
 */
val viewModelsModule = module {
    viewModel { AssistanceModuleViewModel() }
}
