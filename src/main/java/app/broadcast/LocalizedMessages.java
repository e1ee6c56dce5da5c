/*
 * Reads a stored setting that holds JSON keyed by locale, decodes it, and returns a two-element
 * array of message strings for the system's primary locale. getLocale supplies the locale from the
 * system configuration, and getLocalizedMessage tries progressively broader locale keys before
 * giving up. Every failure returns null instead of throwing: a missing setting, an empty language,
 * no matching locale entry, malformed JSON or a missing field.
 */
package app.broadcast;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import app.StringUtils;
import app.config3.AppSettings;
import app.strings.StringLookup;
import app.text.StringDecoder;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class LocalizedMessages {

    private static final String DEFAULT_MESSAGE_KEY = StringLookup.lookupStringFlagged("19429");
    private static final String SHORT_MESSAGE_KEY = StringLookup.lookupStringFlagged("19430");

    public static String[] getLocalizedMessage(Context ctx, String settingsKey) {
        if (StringUtils.isNullOrEmpty(settingsKey)) return null;
        if (ctx == null) return null;
        byte[] bytes = AppSettings.getBytesOrDefault(settingsKey, null);
        if (bytes == null) return null;
        // The setting is stored as UTF-8 bytes and passes through StringDecoder before it is
        // parsed as JSON.
        String message = new String(bytes, StandardCharsets.UTF_8);
        if (StringUtils.isNullOrEmpty(message)) return null;
        message = StringDecoder.decode(message).intern();
        Locale locale = getLocale(ctx);
        if (locale == null) return null;
        String locLanguage = locale.getLanguage();
        if (StringUtils.isNullOrEmpty(locLanguage)) return null;
        String locCountry = locale.getCountry();
        try {
            JSONObject messageJS = new JSONObject(message);
            // Try language with country first, then the language alone, then the language with a trailing "_"
            String languageCountry = locLanguage.toLowerCase() + StringLookup.lookupStringFlagged("19431") + locCountry.toLowerCase();
            String messageStr = messageJS.has(languageCountry) ? messageJS.getString(languageCountry) : null;
            if (StringUtils.isNullOrEmpty(messageStr)) {
                String language = locLanguage.toLowerCase();
                messageStr = messageJS.has(language) ? messageJS.getString(language) : null;
                if (StringUtils.isNullOrEmpty(messageStr)) {
                    language = language + "_";
                    messageStr = messageJS.has(language) ? messageJS.getString(language) : null;
                    if (StringUtils.isNullOrEmpty(messageStr)) {
                        return null;
                    }
                }
            }
            // The matched entry is itself JSON text. Its "default" field and the second looked-up
            // field must both be present, or getString throws and the method returns null.
            JSONObject localeMessageJS = new JSONObject(messageStr);
            return new String[]{localeMessageJS.getString("default"), localeMessageJS.getString(StringLookup.lookupStringFlagged("19432"))};
        } catch (JSONException e) {
            return null;
        }
    }

    private static Locale getLocale(Context ctx) {
        if (ctx == null) return null;
        // Uses the system resources rather than those of ctx, so the device-wide locale is read;
        // ctx is only checked for null.
        Resources resources = Resources.getSystem();
        if (resources == null) return null;
        Configuration config = resources.getConfiguration();
        if (config == null) return null;


        // From API 24 the first entry of the locale list is the top user preference; older
        // releases expose a single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList localeList = config.getLocales();
            if (localeList == null || localeList.size() == 0) return null;
            return localeList.get(0);
        }

        return config.locale;
    }

}
