/*
 * Checks UsAndCanadaZipcodeTextWatcher.format on a Canadian postal code and on a ZIP+4 input.
 */
package app.support;

import static org.junit.Assert.assertEquals;

import app.support.textwatcher.UsAndCanadaZipcodeTextWatcher;
import org.junit.Test;

public class ZipcodeFormattingTest {
    @Test
    public void postalCodeIsUpperCasedWithItsSpaceAndZipKeepsFiveDigits() {
        UsAndCanadaZipcodeTextWatcher watcher = new UsAndCanadaZipcodeTextWatcher();
        // Expected result: characters past six are dropped, letters are upper-cased and a space
        // goes after the third character.
        assertEquals("K1A 0B1", watcher.format("k1a0b1x"));
        assertEquals("12345", watcher.format("12345-67"));
    }
}
