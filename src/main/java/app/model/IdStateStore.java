/*
 * Keeps the id-state Dictionary of an entity backed by a KeyValueStore. refreshIdState reloads it
 * from the store under a fixed looked-up key, and getIdState returns the current reference.
 */
package app.model;

import androidx.annotation.NonNull;

import app.json.Dictionary;
import app.json.JsonDictionary;
import app.prefs2.KeyValueStore;
import app.strings.StringLookup;

public final class IdStateStore extends ClientIdProvider implements IdStateHolder {

    /**
     * Empty until refreshIdState first runs.
     */
    public @NonNull Dictionary idState = JsonDictionary.empty();

    public IdStateStore(@NonNull final KeyValueStore store) {
        super(store);
    }

    @Override
    public void refreshIdState() {
        synchronized (this) {
            this.idState = store.getDictionary(StringLookup.lookupStringFlagged("5218"), true);
        }
    }
    @Override
    public @NonNull Dictionary getIdState() {
        synchronized (this) {
            return idState;
        }
    }

}
