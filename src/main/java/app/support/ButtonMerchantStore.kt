/*
 * Wraps the Button Merchant SDK and a saved timestamp in SharedPreferences, which Koin injects.
 * setupButtonMerchant configures the SDK with the app id resource, and getButtonRefererToken reads
 * the attribution token. The save, check and remove methods manage a ten-day window on the saved
 * time.
 */
package app.support

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import app.resources.R
import com.usebutton.merchant.ButtonMerchant
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import protection.strings.ResourceStrings

class ButtonMerchantStore() : KoinComponent
{

    companion object {
        const val INTENT_KEY_COUNTRY = "country"
        const val PROMO_CODE = "promo_code"
        const val ITEM_BRAND = "item_brand"
        @JvmField
        val BANNER_CODE_CP_GENERIC = ResourceStrings.getString("11904")
        const val PAYMENT_TYPE = "paymentType"
        const val BANNER_CODE_18F_ATTRIBUTED = "396"
        const val BANNER_CODE_18F_UNATTRIBUTED = "387"
        const val CURRENCY_CODE_USD = "USD"
        @JvmField
        val POSTAL_CODE = (ResourceStrings.getString("11905"))
    }

    private val sharedPreferences: SharedPreferences by inject()

    // Reads 0 when nothing is stored, so a time that was never saved counts as expired.
    private val savedTimeStampForButtonMerchant
        get() = sharedPreferences.getLong("button_url_time_stamp", 0)

    fun getButtonRefererToken(context: Context) = ButtonMerchant.getAttributionToken(context)

    fun isTimeStampPassedForButtonMerchant(): Boolean{
        // 10 * 24 * 60 * 60 * 1000 is 864,000,000 ms (ten days), which fits in an Int before it is
        // compared with the Long difference.
        val isPassed = (System.currentTimeMillis() - savedTimeStampForButtonMerchant) > 10 * 24 * 60 * 60 * 1000

        // An expired check also clears the stored time, so calling this has a side effect.
        if (isPassed)
            removeCurrentTimeStampForButtonMerchant()

        return isPassed
    }

    fun removeCurrentTimeStampForButtonMerchant(){
        sharedPreferences.edit {
            remove("button_url_time_stamp")
        }
    }

    fun saveCurrentTimeStampForButtonMerchant(){
        sharedPreferences.edit {
            putLong(ResourceStrings.getString("11906"), System.currentTimeMillis()).apply()
        }
    }


    fun setupButtonMerchant(context: Context) {
        ButtonMerchant.configure(context, context.getString(R.string.button_app_id))
    }
}
