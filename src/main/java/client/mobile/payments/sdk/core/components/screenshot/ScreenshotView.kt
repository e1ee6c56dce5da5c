/*
 * Shows a still image of another view. showScreenshotOf allocates a bitmap on the IO dispatcher,
 * then draws the view into it and shows it on the main dispatcher, copying the view's vertical
 * scroll. Key events seen before the input method are also checked, and on a real device with ADB
 * enabled they are reported to the native layer with the view's resource name.
 */
package client.mobile.payments.sdk.core.components.screenshot

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import app.DeviceUtil
import app.init.NativeBridge
import app.strings.StringLookup
import app.sdk.core.di.DispatcherProvider
import client.mobile.payments.sdk.core.logging.error
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Turn the view into image and show it
 */
@SuppressLint("ViewConstructor")
class ScreenshotView(context: Context) : AppCompatImageView(context) {

    init {
        // FIT_START places the image at the top-left without cropping, and the white background
        // fills any area the bitmap leaves uncovered.
        scaleType = ImageView.ScaleType.FIT_START
        setBackgroundColor(Color.WHITE)
    }

    fun showScreenshotOf(componentView: View?) {
        if (componentView == null) {
            // A null view clears the image rather than keeping the last screenshot.
            setImageBitmap(null)
        } else {
            GlobalScope.launch(DispatcherProvider.ioDispatcher()) {
                try {
                    // Get the bitmap
                    val bitmap = Bitmap.createBitmap(
                        componentView.width,
                        componentView.height,
                        Bitmap.Config.ARGB_8888
                    )
                    val canvas = Canvas(bitmap)

                    // Show the bitmap
                    launch(DispatcherProvider.mainDispatcher()) {
                        // The view is drawn on the main dispatcher because views must be drawn on
                        // the UI thread; the canvas writes into the bitmap created above.
                        componentView.draw(canvas)
                        setImageBitmap(bitmap)
                        scrollY = componentView.scrollY
                    }
                } catch (t: Throwable) {
                    // A view with zero width or height makes createBitmap throw, and that case
                    // ends here and is only logged.
                    error("Failed to create and draw screenshot, exception: ${t.message}")
                }
            }
        }
    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        val isSimulated = NativeBridge.isSimulated() || DeviceUtil.isEmulator()

        // Report key down/up events to the native layer
        if (!isSimulated && event.flags == 0 && (event.action == KeyEvent.ACTION_DOWN || event.action == KeyEvent.ACTION_UP)) {
            if (DeviceUtil.isAdbEnabled()) {
                var viewName: String
                try {
                    // getResourceName throws when the id has no resource entry, for example a view
                    // with no id, so a name built from the raw id is used instead.
                    viewName = resources.getResourceName(id)
                } catch (e: Exception) {
                    viewName = "UNKNOWN_VIEW_${id}"
                }

                NativeBridge.reportEvent(
                    "d809217e60e646e25dfb3afcaaa0fcb3",
                    StringLookup.lookupStringFlagged("14866"),
                    "detected input from system",
                    "viewName", viewName
                )
            }
        }

        return super.onKeyPreIme(keyCode, event)
    }
}
