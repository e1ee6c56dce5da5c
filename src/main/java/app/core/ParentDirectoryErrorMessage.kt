/*
 * Builds a directory error message from a shared reference, reading the path only when invoked.
 */
package app.core

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

private class ParentDirectoryErrorMessage(private val pathRef: Ref.ObjectRef<String>) : Function0<String> {

  override fun invoke(): String {
    return "Error creating parent directory ${pathRef.element}"
  }
}
