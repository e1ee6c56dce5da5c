// Stand-in for an obfuscated annotation of the Kotlin runtime (kotlin.jvm, beside @JvmStatic on
// IndicatorFlags.EMPTY) whose real name the code no longer tells; it has no effect.
package si

@Target(AnnotationTarget.PROPERTY)
annotation class DeviceInfo
