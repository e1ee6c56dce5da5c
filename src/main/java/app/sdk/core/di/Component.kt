/*
 * Root of the parent chain: it has no parent and ignores assignments.
 */
package app.sdk.core.di

interface Component : ParentComponent {
    override var parentComponent: ParentComponent?
        get() = null
        set(_) {}
}
