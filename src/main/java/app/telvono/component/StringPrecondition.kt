/*
 * Declares an internal String-typed ObsaLinFetcher whose base constructor receives null.
 */
package app.telvono.component

import io.obsalin.ObsaLinFetcher

internal class StringPrecondition protected constructor() : ObsaLinFetcher<String>(null)
