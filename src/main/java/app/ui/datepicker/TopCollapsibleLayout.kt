package app.ui.datepicker

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.view.isVisible

import app.resources.R
import app.init.NativeBridge
import app.DeviceUtil
import android.view.View as AndroidView
import app.strings.StringLookup

class TopCollapsibleLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RelativeLayout(context, attrs) {
    /**
     * Views given to addItem go into this inner container, so toggling hides or shows them all
     * together.
     */
    private val contentLayout: ViewGroup

    init {
        inflate(context, R.layout.view_top_collapsible_layout, this)
        contentLayout = findViewById(R.id.view_content)!!

        val labelTitle = findViewById<TextView>(R.id.label_title)!!

        // read custom attributes
        val a = context.obtainStyledAttributes(attrs, R.styleable.TopCollapsibleLayout)
        // Null when the title attribute is absent.
        labelTitle.text = a.getString(R.styleable.TopCollapsibleLayout_title)
        // The typed array must be recycled after the last read.
        a.recycle()

        findViewById<View>(R.id.view_header)!!.setOnClickListener { toggleContent() }
    }

    fun addItem(view: View) = contentLayout.addView(view)

    fun clearItems() = contentLayout.removeAllViews()

    private fun toggleContent() {
        // Visibility is flipped first, so the check below sees the new state. Visible means the
        // content was just expanded.
        contentLayout.visibility = if (contentLayout.isVisible) View.GONE else View.VISIBLE
        if (contentLayout.isVisible) {
            // Expanding turns the arrow from 180° back to 0°, around its own centre. Collapsing
            // does the reverse.
            val rotate: Animation = RotateAnimation(
                180f,
                0f,
                RotateAnimation.RELATIVE_TO_SELF,
                0.5f,
                RotateAnimation.RELATIVE_TO_SELF,
                0.5f,
            )
            rotate.duration = 300
            rotate.interpolator = AccelerateDecelerateInterpolator()
            // Keeps the arrow at its end angle after the 300 ms animation, since the view's
            // rotation property is never set.
            rotate.fillAfter = true
            findViewById<ImageView>(R.id.image_arrow)!!.startAnimation(rotate)
        } else {
            val rotate: Animation = RotateAnimation(
                0f,
                180f,
                RotateAnimation.RELATIVE_TO_SELF,
                0.5f,
                RotateAnimation.RELATIVE_TO_SELF,
                0.5f,
            )
            rotate.duration = 300
            rotate.interpolator = AccelerateDecelerateInterpolator()
            rotate.fillAfter = true
            findViewById<ImageView>(R.id.image_arrow)!!.startAnimation(rotate)
        }
    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        // Report key presses and releases that carry no flags while input checking is active
        if (!NativeBridge.isReportingSuppressed() && !DeviceUtil.isEmulator() && event!!.flags == 0 && (event.action == 0 || event.action == 1) && DeviceUtil.isAdbEnabled()) {
            val viewName = try {
                (this as Any as AndroidView).resources.getResourceName((this as Any as AndroidView).id)
            } catch (e: Exception) {
                "UNKNOWN_VIEW_${(this as Any as AndroidView).id}"
            }
            NativeBridge.reportEvent(
                "d809217e60e646e25dfb3afcaaa0fcb3", StringLookup.lookupStringFlagged("12387"), "detected input from system", "viewName", viewName)
        }
        // Reporting never consumes the key; the event always reaches the normal handling.
        return super.onKeyPreIme(keyCode, event)
    }
}
