/*
 * Keeps a process-wide list of SHA-1 fingerprint strings and reports whether a given fingerprint
 * is in it, comparing without regard to case.
 */
package security;

import app.StringUtils;

import java.util.ArrayList;

public class TrustedCertificates {
    private static final String TAG = TrustedCertificates.class.getName();
    private static ArrayList<String> trustedCertificatesSha1 = new ArrayList<>();

    public static boolean isTrustedCertificate(String sha1hash) {
        if (StringUtils.isNullOrEmpty(sha1hash))
            return false;

        // Colons become spaces, so an input of "AB:CD" also matches a stored "ab cd".
        String sha1PlainText = sha1hash.replace(':', ' ');

        if (!trustedCertificatesSha1.isEmpty()) {
            for (String hash : trustedCertificatesSha1)
                if (0 == hash.compareToIgnoreCase(sha1hash) || 0 == hash.compareToIgnoreCase(sha1PlainText))
                    return true;
        }

        return false;
    }

    public static void addTrustedCertificates(ArrayList<String> trustedCertificatesSha1) {
        if ((null == trustedCertificatesSha1) || trustedCertificatesSha1.isEmpty())
            return;

        // Entries are appended without removing duplicates. The list is never cleared and has no
        // locking.
        TrustedCertificates.trustedCertificatesSha1.addAll(trustedCertificatesSha1);
    }
}
