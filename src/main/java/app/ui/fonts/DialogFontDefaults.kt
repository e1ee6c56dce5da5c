/*
 * Compile-time defaults for the dialog font resource and the title, description and button font
 * sizes.
 */
package app.ui.fonts

class DialogFontDefaults
{
	companion object
	{
		const val DEFAULT_FONT_RES = 0
		const val DEFAULT_TITLE_FONT_SIZE = 17
		const val DEFAULT_DESCRIPTION_FONT_SIZE = 13
		const val DEFAULT_BUTTONS_FONT_SIZE = 18
	}
}
