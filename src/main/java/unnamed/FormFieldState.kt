/*
 * The state of a form field of the support chat: its label and the colours it is drawn with. Its
 * static stringResource reads a string resource for a composable.
 */
package unnamed

abstract class FormFieldState {
    abstract val label: String?
    abstract val onErrorColor: Int
    abstract val borderColor: Int
    abstract val focusedBorderColor: Int
    abstract val inputTextColor: Int
    abstract val labelTextColor: Int
    abstract val inputFieldBackgroundColor: Int

    companion object {
        @JvmStatic
        fun stringResource(id: Int, composer: ComposerScope): String = composer.context.getString(id)
    }
}
