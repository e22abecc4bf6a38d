package messaging

/**
 * The chat input's commands, written from their calls in ScreenContentLambda (kind 3): a message
 * that starts with "/" and a command word ("/pagar 5000") is a command, anything else is plain
 * text. [patterns] is the shape a command has; [parse] gives the command, or null for plain text.
 */
object CommandParser {
    /** "/" + the command word, then its arguments (if any). */
    @JvmField
    val patterns: List<Regex> = listOf(Regex("^/(\\p{L}[\\p{L}0-9_]*)(?:\\s+(.*))?$", RegexOption.DOT_MATCHES_ALL))

    /** A parsed command: its word (lower case) and the text after it ("" when none). */
    data class Command(val name: String, val arguments: String)

    @JvmStatic
    fun parse(text: String): Command? {
        for (pattern in patterns) {
            val match = pattern.matchEntire(text.trim()) ?: continue
            return Command(match.groupValues[1].lowercase(), match.groupValues[2].trim())
        }
        return null
    }
}
