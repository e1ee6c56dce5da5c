package app.support.permission.contract

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContract

/**
 *  Opens this app's page in the system settings, where the user can grant a permission that the
 *  system no longer asks for. The input is not read; the output is the data that the settings
 *  screen hands back, if any.
 */
class AppSettingsContract : ActivityResultContract<Int, String?>() {

    override fun createIntent(context: Context, input: Int): Intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))

    override fun parseResult(resultCode: Int, intent: Intent?): String? = intent?.dataString
}
