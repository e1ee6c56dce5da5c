/*
 * Raw Consumer that forwards each accepted value, cast to String, to the captured fragment's
 * select method.
 */
package app.ui.hostbridge;

import java.util.function.Consumer;

public final class StringConsumerBridge implements Consumer {

    public final SearchSuggestionsFragment host;

    public StringConsumerBridge(SearchSuggestionsFragment host) {
        this.host = host;
    }

    @Override
    public void accept(Object value) {
        // A value that is not a String throws ClassCastException here, while null passes the cast
        // unchanged.
        host.select((String) value);
    }
}
