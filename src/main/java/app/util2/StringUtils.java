package app.util2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.charset.Charset;

/**
 * Generic String/Charset helpers.
 */
public final class StringUtils {

    /** @return The utf-8 charset if supported, or the default charset otherwise. */
    @NonNull
    public static Charset getUtf8Charset() {
        // If UTF-8 is unavailable the result falls back to the platform default charset.
        if (Charset.isSupported("UTF-8")) {
            return Charset.forName("UTF-8");
        }
        return Charset.defaultCharset();
    }

    /** @return true if the given string is considered blank */
    public static boolean isBlank(@Nullable String string) {
        // trim removes only characters up to U+0020, so other Unicode spaces are not blank.
        return string == null || string.trim().isEmpty();
    }

    /** @return the string truncated to the maximum number of characters */
    @NonNull
    public static String truncate(@NonNull String value, int maxCharacters) {
        // A negative limit acts as 0 and gives "". truncate("abcdef", 3) gives "abc". Lengths
        // count UTF-16 units.
        return value.length() > Math.max(0, maxCharacters) ?
                value.substring(0, Math.max(0, maxCharacters)) : value;
    }

}
