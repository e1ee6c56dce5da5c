package app.keyreport

import android.content.Context
import android.widget.LinearLayout

/** A LinearLayout built in code with the given default style attribute. */
class ThemedLinearLayout(context: Context, defStyleAttr: Int) : LinearLayout(context, null, defStyleAttr)
