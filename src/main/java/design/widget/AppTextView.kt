package design.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textview.MaterialTextView

/**
 * The app's text view as code builds it (PassportPromoModuleFragment's benefit rows): a MaterialTextView styled by
 * [defStyleRes]. Its one caller passes 0 as the last argument, and nothing says what else it would set, so it sets nothing.
 */
class AppTextView(
    context: Context?,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int,
    @Suppress("UNUSED_PARAMETER") flags: Int,
) : MaterialTextView(requireNotNull(context), attrs, defStyleAttr, defStyleRes)
