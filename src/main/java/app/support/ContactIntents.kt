/*
 * Context extensions reach support channels by building phone, email and app store intents and
 * passing each one through launchIntent. launchIntent adds a new-task flag and silently drops the
 * request when no app can handle it. A rate dialog opens the store from its review button and only
 * closes from its skip button.
 */
package app.support

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.appcompat.app.AlertDialog
import app.strings.StringLookup
import app.resources.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

private fun dismissRateDialog(dialog: DialogInterface?, which: Int) {
  // Skipping only closes the dialog.
}

/**
 * dialog and which are unused; the parameters match the dialog click listener so the button lambda
 * can forward straight here.
 */
private fun launchAppStore(context: Context, dialog: DialogInterface?, which: Int) {
  context.openAppStore()
}

public fun Context.showRateDialog() {
  val builder: AlertDialog.Builder = MaterialAlertDialogBuilder(this)
      .setTitle(R.StringResources.label_module_assistance_dialog_title)
      .setMessage(R.StringResources.copy_module_assistance_rate_dialog)
      .setPositiveButton(R.StringResources.label_module_assistance_rate_dialog_leave_review,
          DialogInterface.OnClickListener { dialog, which -> launchAppStore(this, dialog, which) })
      .setNeutralButton(R.StringResources.label_module_assistance_rate_dialog_skip,
          DialogInterface.OnClickListener { dialog, which -> dismissRateDialog(dialog, which) })
  builder.show()
}

/**
 * With no argument, the number comes from the app_contact_number resource; callCustomerService and
 * callSupport rely on this default.
 */
public fun Context.callPhone(phoneNumber: String? = this.getString(R.StringResources.app_contact_number)) {
  this.launchIntent(Intent(StringLookup.lookupStringFlagged("11661"), Uri.fromParts("tel", phoneNumber, null)))
}

public fun Context.sendEmail(emailAddress: String) {
  this.launchIntent(Intent(StringLookup.lookupStringFlagged("11657"), Uri.fromParts("mailto", emailAddress, null)))
}

public fun Context.openAppStore() {
  this.launchIntent(Intent(StringLookup.lookupStringFlagged("11663"), Uri.Builder().scheme("market").authority("details").appendQueryParameter("id", this.getPackageName()).build()))
}

public fun Context.openEmailApps() {
  val intent = Intent("android.intent.action.MAIN")
  intent.addCategory("android.intent.category.APP_EMAIL")
  this.launchIntent(intent)
}

public fun Context.sendContactEmail() {
  val contactEmail = this.getString(R.StringResources.app_contact_email)
  this.sendEmail(contactEmail)
}

public fun getAppVersion(): String {
  return "21.2.1"
}

public fun getAndroidVersion(): String {
  return Build.VERSION.RELEASE ?: StringLookup.lookupStringFlagged("11659")
}

public fun getDeviceModel(): String {
  return Build.MODEL ?: ""
}

public fun Context.sendEmailWithSubjectAndBody(emails: Array<String>, subject: String, body: String) {
  val intent = Intent(StringLookup.lookupStringFlagged("11658"))
  // A bare mailto: data URI limits matching to email apps, while the recipients, subject and body
  // travel as extras.
  intent.setData(Uri.parse("mailto:"))
  intent.putExtra("android.intent.extra.EMAIL", emails)
  intent.putExtra("android.intent.extra.SUBJECT", subject)
  intent.putExtra("android.intent.extra.TEXT", body)
  this.launchIntent(intent)
}

public fun Context.launchIntent(intent: Intent) {
  try {
    // setFlags replaces any flags already set on the intent. The new-task flag lets a non-Activity
    // context, such as the application, start the activity.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    this.startActivity(intent)
  } catch (e: ActivityNotFoundException) {
    // No app can handle the intent; ignore.
  }
}

/** Calls the customer service number. */
fun Context.callCustomerService() = callPhone()

fun callSupport(context: Context) = context.callPhone()
