/*
 * Holds one Application in a companion property backed by WeakReferenceDelegate; initialize stores
 * it, then passes it to FileHelper.clearSharedFiles.
 */
package checkout

import android.app.Application
import app.util.WeakReferenceDelegate
import app.payment.sdk.core.util.common.files.FileHelper

internal class ApplicationHolder {

    companion object {
        var application: Application? by WeakReferenceDelegate<Application>()

         /**
          * Returns null before initialize runs or whenever the delegate yields null.
          */
         fun getCurrentApplication(): Application? {
             return application
         }

         internal fun initialize(application: Application) {
             this.application = application
             FileHelper.clearSharedFiles(application)
         }
    }
    }
