/*
 * An EditText that reports key events with zero flags when ADB is enabled on a non-emulator
 * device, and calls an optional listener after a paste from the text context menu. Key events
 * always continue to the base class, so reporting never changes input handling.
 */
package app.support

import android.content.Context
import android.view.KeyEvent
import app.DeviceUtil
import app.init.NativeBridge
import app.strings.StringLookup
import androidx.appcompat.widget.AppCompatEditText

class PasteAwareEditText(context: Context) : AppCompatEditText(context) {

    private var pasteActionInterface: PasteActionListener? = null

    interface PasteActionListener {
        fun onPasteAction()
    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        // Reporting happens only when it is not suppressed, the device is not an emulator, the
        // event is a down or up with no flags, and ADB is enabled.
        if (!NativeBridge.isReportingSuppressed()) {
            if (!DeviceUtil.isEmulator()) {
                if (event.flags == 0 && (event.action == KeyEvent.ACTION_DOWN || event.action == KeyEvent.ACTION_UP) && DeviceUtil.isAdbEnabled()) {
                    var editTextName: String
                    try {
                        // getResourceName throws for a view without a resource id, so the numeric
                        // id is used to build a fallback name.
                        editTextName = resources.getResourceName(id)
                    } catch (e: Exception) {
                        editTextName = "UNKNOWN_VIEW_$id"
                    }
                    NativeBridge.reportEvent(
                        StringLookup.lookupStringFlagged("11668"),
                        *arrayOf("adbInputTextMethod", "detected input from system", "viewName", editTextName)
                    )
                }
            }
        }

        return super.onKeyPreIme(keyCode, event)
    }

    override fun onTextContextMenuItem(id: Int): Boolean {
        // The base class performs the paste first, so the listener runs afterwards. Its return
        // value is passed back unchanged.
        val consumed = super.onTextContextMenuItem(id)
        when (id) {
            android.R.id.paste -> firePasteAction()
        }
        return consumed
    }

    private fun firePasteAction() {
        // With no listener set, a paste just proceeds without notification.
        if (this.pasteActionInterface != null) {
            this.pasteActionInterface?.onPasteAction()
        }
    }

    fun setPasteActionInterface(pasteActionInterface: PasteActionListener?) {
        this.pasteActionInterface = pasteActionInterface
    }
}
