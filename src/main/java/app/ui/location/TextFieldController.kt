package app.ui.location

import android.content.res.Resources
import app.resources.R
import app.support.CartResult
import app.support.Validator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Controller class for managing the state of the text field.
 *
 * @param scope The [CoroutineScope] used for launching validation coroutines.
 * @param validateOnChange If true, the text field will be validated on change.
 *
 * Note: Instantiating this class requires injecting dependencies using Koin
 * within the context of the class constructor.
 */
class TextFieldController(
    scope: CoroutineScope,
    private val validator: Validator,
    validateOnChange: Boolean = true,
) : ValidatedField, KoinComponent {

  private val resources by inject<Resources>()

  // Debounce time for text changes && validation
  private val debounce = resources.getInteger(R.integer.millis_text_field_debounce).toLong()

  private var validationJob: Job? = null

  override val text = MutableStateFlow<String?>(null)
  override val isValid = MutableStateFlow(false)
  override val errorMessage = MutableStateFlow<String?>(null)

  /**
   * Validation runs in a child of the given scope, so it stops when that scope is cancelled.
   */
  init {
    scope.launch {
      if (validateOnChange) {
        // drop(1) skips the initial null, so nothing is validated before the first change.
        text
            .drop(1)
            .collect { string ->
              validationJob?.cancel()
              // Each change cancels the pending check, so only text left unchanged for the
              // debounce period gets validated.
              validationJob =
                  launch {
                    // Reset first so the previous text's result is never shown while waiting.
                    resetState()
                    delay(debounce)
                    applyResult(validator.validate(string))
                  }
            }
      }
    }
  }

  override suspend fun cancelValidationJob() {
    validationJob?.cancel()
  }

  override fun clearError() {
    errorMessage.value = null
  }

  override fun setError(errorMessage: String) {
    applyResult(CartResult.Invalid(errorMessage))
  }

  override suspend fun validateNow(): Boolean {
    // Cancel the pending debounced check so it cannot later overwrite this result.
    cancelValidationJob()
    resetState()
    val result = validator.validate(text.value)
    applyResult(result)
    // CartResult.Empty is the valid outcome, so true means no error.
    return result is CartResult.Empty
  }

  private fun applyResult(result: CartResult) {
    when (result) {
      is CartResult.Empty -> {
        isValid.value = true
        errorMessage.value = null
      }
      is CartResult.Invalid -> {
        isValid.value = false
        errorMessage.value = result.errorMessage
      }
    }
  }

  private fun resetState() {
    isValid.value = false
    errorMessage.value = null
  }
}
