/*
 * Supplies integer ids, a destination Dictionary and a validity flag.
 */
package app.payload2;

import app.json.Dictionary;

import java.util.List;

public interface PayloadSource {
  List<Integer> getIds();

  Dictionary getDestination();

  boolean isValid();
}
