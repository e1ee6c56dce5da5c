package app.home.message

/**
 * Maps each MessagePriority's priority number to itself, except PRIORITY_0, whose priority maps to
 * 7.
 */
object PriorityMapBuilder : () -> Map<Int, Int> {
    override fun invoke(): Map<Int, Int> {
        return MessagePriority.entries.associate { messagePriority ->
            messagePriority.priority to when(messagePriority) {
                MessagePriority.PRIORITY_0 -> 7
                else -> messagePriority.priority
            }
        }
    }
}
