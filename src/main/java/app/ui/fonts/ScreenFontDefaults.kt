/*
 * Compile-time defaults for the screen font resource and the main, secondary, input, button and
 * yes/no button font sizes.
 */
package app.ui.fonts

class ScreenFontDefaults
{
	companion object
	{
		const val DEFAULT_FONT_RES = 0
		const val DEFAULT_MAIN_FONT_SIZE = 20
		const val DEFAULT_SECONDARY_FONT_SIZE = 18
		const val DEFAULT_INPUT_FONT_SIZE = 18
		const val DEFAULT_BUTTON_FONT_SIZE = 14
		const val DEFAULT_YESNOBUTTON_FONT_SIZE = 16
	}
}
