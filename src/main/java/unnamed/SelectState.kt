/*
 * Immutable state for a select input: its option list, the selected entries and an optional
 * placeholder, plus label and colour values that override FormFieldState members.
 */
package unnamed

data class SelectState(
    val options: List<String>,
    val select: List<String>,
    val placeholder: String?,
    override val label: String?,
    override val onErrorColor: Int,
    override val borderColor: Int,
    override val focusedBorderColor: Int,
    override val inputTextColor: Int,
    override val labelTextColor: Int,
    override val inputFieldBackgroundColor: Int
) : FormFieldState() {
    /**
     * Prints under the name Select rather than SelectState and lists every constructor property.
     */
    override fun toString(): String {
        return "Select(options=$options, select=$select, placeholder=$placeholder, label=$label, " +
            "onErrorColor=$onErrorColor, borderColor=$borderColor, focusedBorderColor=$focusedBorderColor, " +
            "inputTextColor=$inputTextColor, labelTextColor=$labelTextColor, " +
            "inputFieldBackgroundColor=$inputFieldBackgroundColor)"
    }
}
