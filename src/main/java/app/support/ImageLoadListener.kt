/*
 * Picasso callback that closes the Datadog "Image Source" resource. On failure it stops the
 * resource at once with the server-error code, zero size and no attributes. On success it reloads
 * the same URL through Glide as a file, so that FileImageTarget can report the size.
 */
package app.support

import android.widget.ImageView

import com.bumptech.glide.Glide

import com.squareup.picasso.Callback

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class ImageLoadListener(
    private val imageView: ImageView,
    private val imageUrl: String,
) : Callback {

    override fun onError(exception: Exception) {
        val datadogRepository = ViewBinder.datadogRepository
        val statusCode = AppConstants.RESP_SERVER_ERROR_CODE
        val metadata = mapOf<String, Any>()
        datadogRepository.stopResource("Image Source", statusCode, 0, metadata)
    }

    override fun onSuccess() {
        // Each success builds a fresh scope, and SupervisorJob keeps a child failure from
        // cancelling that scope.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        val job = scope.launch {
            Glide.with(imageView.context)
                .asFile()
                .load(imageUrl)
                .into(FileImageTarget(this, imageView))
        }
        // Cancels the job once it completes, whatever the outcome.
        job.invokeOnCompletion(CancelJobOnFailure(job))
    }
}
