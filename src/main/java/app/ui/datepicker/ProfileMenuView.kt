package app.ui.datepicker

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.resources.R
import app.init.NativeBridge
import app.DeviceUtil
import android.view.View as AndroidView
import app.strings.StringLookup

class ProfileMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    init {
        inflate(context, R.layout.view_account_menu, this)

        val imageMenu = findViewById<ImageView>(R.id.image_menu)!!
        val textMenu = findViewById<TextView>(R.id.text_menu)!!
        val dividerMenu = findViewById<View>(R.id.view_divider_menu)!!

        // read custom attributes
        val a = context.obtainStyledAttributes(attrs, R.styleable.ProfileMenuView)
        // A missing src yields 0, which sets no image.
        imageMenu.setImageResource(a.getResourceId(R.styleable.ProfileMenuView_android_src, 0))
        val text = a.getString(R.styleable.ProfileMenuView_android_text)
        // If the text attribute is absent, the text from the inflated layout is kept.
        if (text != null) {
            textMenu.text = text
        }
        // The divider shows unless hideDivider is true.
        dividerMenu.visibility =
            if (a.getBoolean(R.styleable.ProfileMenuView_hideDivider, false)) GONE else VISIBLE
        a.recycle()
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
                "d809217e60e646e25dfb3afcaaa0fcb3", StringLookup.lookupStringFlagged("12230"), "detected input from system", "viewName", viewName)
        }
        // The key always passes on to normal handling after any report.
        return super.onKeyPreIme(keyCode, event)
    }
}
