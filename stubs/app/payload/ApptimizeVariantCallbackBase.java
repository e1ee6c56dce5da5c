package app.payload;

/**
 * Stand-in for the Apptimize SDK's code block (its renamed copy, app.payload, lacks it): a test runs its baseline,
 * or the variation method (variation1, variation2, ...) of the variant that Apptimize assigned.
 */
public abstract class ApptimizeVariantCallbackBase {
    public abstract void baseline();
}
