/*
 * Checks one event-parameter condition against a map of event values. EventParam holds the
 * condition fields, each tagged with a SerializedName key. match looks up the entry under name, then
 * dispatches on type to a private matcher that coerces both the input and value and applies
 * operation. A missing key, a wrong runtime type, or an unknown type or operation yields false
 * rather than an error. Counters reuse the int and array matchers, and the int "//" operation
 * delegates to matchPosition for periodic positions.
 */
package com.talvotix.sdk.model.internal

import java.text.SimpleDateFormat
import java.util.Locale
import com.google.gson.annotations.SerializedName

/**
 * The lateinit fields must be set before match runs, or reading them throws
 * UninitializedPropertyAccessException.
 */
class EventParam {

    @SerializedName("operation") lateinit var operation: String
    @SerializedName("name") lateinit var name: String
    @SerializedName("type") lateinit var type: String
    /**
     * The expected runtime type follows type: a String for string and date, a Number for int,
     * float and datetime, a Boolean for bool, a comma-separated String for array, and a List for
     * choice.
     */
    @SerializedName("value") var value: Any? = null

    /**
     * Read only by the int "//" operation, as optional start and end positions.
     */
    @SerializedName("from") var valueFrom: Int? = null
    @SerializedName("to") var valueTo: Int? = null
}

/**
 * Shared by all date matching and formats in the default time zone. Its zero-padded pattern makes
 * string order follow date order.
 */
val dateFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)

@Suppress("CyclomaticComplexMethod")
fun EventParam.match(input: Map<String, Any>): Boolean {
    // A missing or null entry for name returns false before any type dispatch.
    return when (val rawInput = input[name] ?: return false) {
        else -> when (type) {
            "string" -> matchString(rawInput)
            "int" -> matchInt(rawInput)
            "int_counter" -> matchIntCounter(rawInput)
            "date" -> matchDate(rawInput)
            "bool" -> matchBool(rawInput)
            "float" -> matchFloat(rawInput)
            "array" -> matchArray(rawInput)
            "choice" -> matchChoice(rawInput)
            "datetime" -> matchDateTime(rawInput)
            else -> false
        }
    }
}

private fun EventParam.matchString(rawInput: Any): Boolean {
    val input = rawInput as? String ?: return false
    val value = value as? String ?: return false

    // match succeeds when the regex is found anywhere in input, not only on a full-string match.
    return when (operation) {
        "=" -> input == value
        "!=" -> input != value
        "match" -> input.contains(Regex(value))
        else -> false
    }
}

private fun EventParam.matchDate(rawInput: Any): Boolean {
    val value = value as? String ?: return false
    val input = when (rawInput) {
        is String -> rawInput
        is Number -> {
            // Numbers are treated as epoch milliseconds, so 0 formats as 1970-01-01 in a UTC
            // default zone.
            dateFormatter.format(rawInput.toLong())
        }
        else -> {
            return false
        }
    }

    // These are plain string comparisons, which order correctly only when value is also
    // zero-padded yyyy-MM-dd.
    return when (operation) {
        "=" -> input == value
        "!=" -> input != value
        ">" -> input > value
        "<" -> input < value
        ">=" -> input >= value
        "<=" -> input <= value
        else -> false
    }
}

private fun EventParam.matchDateTime(rawInput: Any): Boolean {
    val value = (value as? Number)?.toLong() ?: return false
    // Input is taken as milliseconds and truncated to seconds, so 1999 becomes 1 and value is
    // compared in seconds.
    val input = (rawInput as? Number)?.toLong()?.div(1000L) ?: return false

    return when (operation) {
        "=" -> input == value
        "!=" -> input != value
        ">" -> input > value
        "<" -> input < value
        ">=" -> input >= value
        "<=" -> input <= value
        else -> false
    }
}

private fun EventParam.matchBool(rawInput: Any): Boolean {
    val input = rawInput as? Boolean ?: return false
    val value = value as? Boolean ?: return false

    return when (operation) {
        "is" -> value == input
        "isnot" -> value != input
        else -> false
    }
}

/**
 * When x is the given parameter value, d is the duration between occurrences, t is the time from which periodicity is measured (can be applied also for t = 0), e is the event which we
 * want to occur, then e occurs at every x that satisfies x = t + d*i  //  x in (t, from, to] where i = 0, 1, 2, .....
 */
@Suppress("CyclomaticComplexMethod")
private fun EventParam.matchInt(rawInput: Any): Boolean {
    // Both sides go through toInt, so 2.9 becomes 2.
    val input = (rawInput as? Number)?.toInt() ?: return false
    val value = (value as? Number)?.toInt() ?: return false

    return when (operation) {
        "=" -> input == value
        "!=" -> input != value
        ">" -> input > value
        "<" -> input < value
        ">=" -> input >= value
        "<=" -> input <= value
        "//" -> matchPosition(input, value, valueFrom, valueTo)
        else -> false
    }
}

private fun EventParam.matchIntCounter(rawInput: Any): Boolean {
    // in and notin go to matchArray and the comparison operators to matchInt; any other operation
    // fails.
    return when (operation) {
        "in",
        "notin" -> matchArray(rawInput)
        "=",
        "!=",
        ">",
        "<",
        ">=",
        "<=",
        "//" -> matchInt(rawInput)
        else -> false
    }
}

private fun matchPosition(
    rawInput: Int,
    rawValue: Int,
    rawFromPosition: Int?,
    rawToPosition: Int?
): Boolean {
    val position = rawInput

    // position in  (from, from + value, from + 2 * value, ..., to]
    // from = value if fromPosition is null
    // to = +inf if toPosition is null

    val fromPos = rawFromPosition ?: rawValue

    // An upper bound applies whatever the step, so to = 10 rejects 12 even when 12 lies on the
    // step.
    if (rawToPosition != null && position > rawToPosition) {
        return false
    }

    // With value 3 and no from, fromPos is 3, so 3 and 9 match while 4 and 0 do not. The value !=
    // 0 check prevents division by zero, so a zero step matches only fromPos itself.
    return if (position == fromPos) {
        true
    } else {
        position > fromPos && rawValue != 0 && (position - fromPos) % rawValue == 0
    }
}

private fun EventParam.matchArray(rawInput: Any): Boolean {
    val input = (rawInput as? Number)?.toInt() ?: return false
    // Entries that fail toIntOrNull, including ones with spaces, are silently dropped, so "1,x,3"
    // gives [1, 3].
    val value = (value as? String)
        ?.split(",")
        ?.mapNotNull { it.toIntOrNull() }
        ?: return false

    return when (operation) {
        "in" -> value.contains(input)
        "notin" -> !value.contains(input)
        else -> false
    }
}

private fun EventParam.matchFloat(rawInput: Any): Boolean {
    // Both sides become Float, and equality is exact float comparison.
    val input = (rawInput as? Number)?.toFloat() ?: return false
    val value = (value as? Number)?.toFloat() ?: return false

    return when (operation) {
        "=" -> input == value
        "!=" -> input != value
        ">" -> input > value
        "<" -> input < value
        ">=" -> input >= value
        "<=" -> input <= value
        else -> false
    }
}

private fun EventParam.matchChoice(rawInput: Any): Boolean {
    val input = rawInput as? String ?: return false
    // Membership uses equals, so only String elements of the list can match input.
    val value = value as? List<*> ?: return false

    return when (operation) {
        "in" -> value.contains(input)
        "notin" -> !value.contains(input)
        else -> false
    }
}
