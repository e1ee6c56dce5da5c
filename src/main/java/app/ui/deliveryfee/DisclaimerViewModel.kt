/*
 * Builds one styled text block listing the disclaimers of several checkout charges, using a
 * Koin-resolved Context for markdown rendering.
 */
package app.ui.deliveryfee

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import androidx.lifecycle.ViewModel
import app.content.raw.CheckoutCharge
import app.support.markdownToSpanned
import java.util.ArrayList
import org.koin.core.component.KoinComponent

class DisclaimerViewModel : ViewModel(), KoinComponent {

    // Resolved from the component's own scope when it has one, otherwise from the root scope
    val context: Context by lazy(org.koin.mp.KoinPlatformTools.defaultLazyMode()) {
        val component: KoinComponent = this
        (if (component is org.koin.core.component.KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get(Context::class, null, null)
    }

    /**
     * A null list returns an empty builder. Each charge adds its description wrapped in bold
     * markdown, a blank line, its rendered disclaimer, then three newlines, so one charge yields
     * bold description, "\n\n", disclaimer, "\n\n\n", and the trailing newlines remain after the
     * last entry.
     */
    fun createDisclaimers(checkoutCharges: ArrayList<CheckoutCharge>?): Spanned {
        val spannableStringBuilder = SpannableStringBuilder()
        checkoutCharges?.let { charges ->
            charges.forEach {
                spannableStringBuilder.append(markdownToSpanned("**${it.description}**", context))
                spannableStringBuilder.append("\n\n")
                spannableStringBuilder.append(markdownToSpanned(it.disclaimer, context))
                spannableStringBuilder.append("\n\n\n")
            }
        }
        return spannableStringBuilder
    }
}
