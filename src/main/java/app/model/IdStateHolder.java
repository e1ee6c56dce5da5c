/*
 * Entity exposing a non-null id-state Dictionary through one getter.
 */
package app.model;

import androidx.annotation.NonNull;

import app.json.Dictionary;

public interface IdStateHolder extends Entity {

    @NonNull Dictionary getIdState();

}
