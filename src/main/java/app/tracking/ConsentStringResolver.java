/*
 * Adapts a consent host to the StringResolver interface by passing each text and the host to
 * StringLookup.resolve.
 */
package app.tracking;

import app.text.StringResolver;

public final class ConsentStringResolver implements StringResolver {
    public final ConsentHost host;

    public ConsentStringResolver(ConsentHost consentHost) {
        host = consentHost;
    }

    @Override
    public final String resolve(String text) {
        return StringLookup.resolve(host, text);
    }
}
