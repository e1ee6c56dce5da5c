/*
 * Glide target that receives a downloaded image file and reports its size to the Datadog
 * repository. Each time a resource is ready, it starts an IO coroutine in the supplied scope. That
 * coroutine reads the file length and stops the "Image Source" resource with a success code and a
 * size attribute.
 */
package app.support

import com.bumptech.glide.request.target.CustomTarget

import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.request.transition.Transition

import app.resources.R

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.strings.StringLookup

class FileImageTarget(
    private val scope: CoroutineScope,
    private val imageView: ImageView,
) : CustomTarget<File>() {

    override fun onResourceReady(resource: File, transition: Transition<in File>?) {
        // Reading the file length touches disk, hence the IO dispatcher.
        scope.launch(Dispatchers.IO) {
            val dataSize = resource.length()

            // The size text is the byte length divided by KB_CONST, followed by a looked-up string
            // and the kb label.
            val customAttributes = mapOf<String, Any>(
                "Image Size" to (dataSize / AppConstants.KB_CONST).toString() + StringLookup.lookupStringFlagged("11686") + imageView.context.getString(R.string.text_kb)
            )
            ViewBinder.datadogRepository.stopResource("Image Source", AppConstants.RESP_SUCC_CODE, dataSize, customAttributes)
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
