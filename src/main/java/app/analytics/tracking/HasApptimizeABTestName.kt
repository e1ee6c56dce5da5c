/*
 * Supplies the string name used to look up an A/B test variant.
 */
package app.analytics.tracking

interface HasApptimizeABTestName {
    fun apptimizeABTestName(): String
}
