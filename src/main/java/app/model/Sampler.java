/*
 * Declares a read-only Entity exposing a long total and a ConsentState sample.
 */
package app.model;

import consent.ConsentState;

public interface Sampler extends Entity {
   long getTotal();

   ConsentState getSample();
}
