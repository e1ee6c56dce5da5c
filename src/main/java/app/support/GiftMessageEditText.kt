/*
 * Builds a multi-line gift-message input from a stack of single-line fields inside one bordered
 * container, moving text that overflows a line's character limit onto the next line, by whole
 * words when the line holds a space. The line count and limits come from styled attributes,
 * falling back to the companion defaults of 90 and 30. One shared TextWatcher follows focus from
 * line to line, and lineCounter tracks the focused line. The watcher, the shift input filter and
 * the paste and setText entry points all feed processTextChange, which trims the current line and
 * hands the moved text to buildShiftModel and moveToLine. Programmatic edits are wrapped in
 * disableTextWatcherTemp so the watcher and filter callback do not run again on them. Each change
 * refreshes the remaining-character label and pushes the joined text into the flow given to
 * setMutableStateFlow.
 */
package app.support

import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.resources.R
import inputfilter.getInputFilter
import inputfilter.getShiftCharacterInputFilter
import app.DeviceUtil
import app.init.NativeBridge
import app.keyreport.ThemedLinearLayout
import app.strings.StringLookup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import kotlinx.coroutines.flow.MutableStateFlow
import java.nio.CharBuffer

/**
 * The App implementation of a multiline edit text
 *
 * @param context
 * @param attrs
 */

class GiftMessageEditText(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs), PasteAwareEditText.PasteActionListener {

    /**
     * Maximum counter is calculated based on the number of characters and the maximum characters per line.
     * Eg : Max Length = 90
     * Characters per line = 30
     * MaxCounter would be 2, as the max index of each line is 0,1,2 and index starts from 0
     */
    private var maxCounter = 0

    /**
     * Maximum length/characters that can be added in the edittext
     */
    private var maxLength = 0

    /**
     * Holds all the edittext views in that can be entered with text
     */
    private val listOfViews = mutableListOf<EditText>()

    /**
     * Character count/limit that can be types per line
     */
    private var perLineLimit = 0

    /**
     * Textwatcher that monitors each line entered with text
     */
    private lateinit var textWatcher: TextWatcher

    /**
     * Remaining characters count view, which displays how many characters are still available
     */
    private lateinit var mRemainingCharacterText: TextView

    /**
     * Holds final text that has to be the output
     */
    private var mutableStateFlow: MutableStateFlow<String?>? = null

    /**
     * Holds the text present before the latest change, prepended to pasted text
     */
    private var existingMsgStateFlow: MutableStateFlow<String> = MutableStateFlow("")

    /**
     * IDs added dynamically for each edittext object
     */
    private var idCounter = 1

    /**
     * Represents the index that the user is currently entering text into
     */
    private var lineCounter = 0

    /**
     * Used to disable text watcher operations, which is registered for each edittext
     */
    private var disableTextWatcherTemp = false

    /**
     * Holds every line field and is added to this layout by setupLines; the focus listener swaps
     * its background between the plain and focused bordered drawables.
     */
    private val inputLayout: LinearLayout = ThemedLinearLayout(context, 0)

    /**
     * The watcher is created before setupLines so the lateinit textWatcher exists before any
     * line's focus listener or shift-filter callback can read it; the local maxLength and
     * perLineLimit shadow the fields, which setupLines assigns.
     */
    init {
        val typedArray = context.obtainStyledAttributes(
            attrs, R.StyleableRes.CustomMultiLineEditText, 0, 0
        )

        val defaultMaxLength = totalCharLimit
        val defaultPerLineLimit = perLineCharLimit
        val defaultTextColor = 0xFF000000.toInt()
        // This fallback size is never applied, because the text size is set on the lines only when
        // hasTextSize is true.
        val defaultTextSize = 14

        val maxLength = typedArray.getInt(
            R.StyleableRes.CustomMultiLineEditText_maxLength, defaultMaxLength
        )
        val perLineLimit = typedArray.getInt(
            R.StyleableRes.CustomMultiLineEditText_perLineLimit, defaultPerLineLimit
        )
        val textColor = typedArray.getColor(
            R.StyleableRes.CustomMultiLineEditText_android_textColor, defaultTextColor
        )
        val textSize = typedArray.getDimensionPixelSize(
            R.StyleableRes.CustomMultiLineEditText_android_textSize, defaultTextSize
        )
        val hasTextSize = typedArray.hasValue(R.StyleableRes.CustomMultiLineEditText_android_textSize)

        // Recycled only after the last attribute read, since a TypedArray must not be read after
        // recycle.
        typedArray.recycle()

        orientation = VERTICAL
        gravity = Gravity.CENTER_VERTICAL

        createTextWatcher()
        setupLines(maxLength, perLineLimit, textColor)
        // The attribute was read as a pixel size, so it is applied in COMPLEX_UNIT_PX to avoid
        // scaling it a second time.
        if (hasTextSize) listOfViews.forEach { it.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat()) }
        inputLayout.orientation = VERTICAL
        inputLayout.gravity = Gravity.CENTER_HORIZONTAL
        inputLayout.background = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.Drawable2.bg_text_input_bordered)
    }

    /**
     * Builds one line field for a 1-based index, wires its filters and listeners, and adds it to
     * inputLayout and listOfViews; only the first line added stays enabled, and later lines are
     * enabled when text is moved into them.
     */
    private fun addLine(index: Int, textColor: Int) {
        val rowItemEditText = PasteAwareEditText(context).apply {

            /**
             * Creates the layout params that are needed and sets it to the edittext
             */
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
            ).apply {
                // Both margins are 16dp converted to pixels, so lines are inset equally from the
                // container border.
                marginStart = DimensionUtils.dpTpPx(16f).toInt()
                marginEnd = DimensionUtils.dpTpPx(16f).toInt()
            }

            /**
             * Necessary configuration applied to the edit text
             */
            maxLines = 1
            // Each field is held to one visible row; wrapping between lines is done by this class
            // rather than by the EditText.
            setSingleLine()
            setTextColor(textColor)
            setTextAppearance(R.StyleRes.TextAppearance_App_Copy1)
            imeOptions = EditorInfo.IME_ACTION_DONE
            // The visible-password variation together with no-suggestions keeps most keyboards
            // from offering suggestions that could rewrite words the filters have already split
            // across lines.
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or
                    InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD

            // The first five lines get fixed resource ids; after that the id is idCounter + 1, so
            // a sixth line gets id 7.
            id = when (idCounter) {
                1 -> R.Id.multiline_edit_text_gift_msg_1
                2 -> R.Id.multiline_edit_text_gift_msg_2
                3 -> R.Id.multiline_edit_text_gift_msg_3
                4 -> R.Id.multiline_edit_text_gift_msg_4
                5 -> R.Id.multiline_edit_text_gift_msg_5
                else -> idCounter + 1
            }

            /**
             * Apply hint only to the first line
             */
            if (index == 1) {
                hint = context.getString(R.StringResources.hint_delivery_detail_greeting_message)
                setHintTextColor(ContextCompat.getColor(context, R.ColorRes.error_activatable_black))
            }

            /**
             * Marks each edittext with a counter id
             * Eg : first line will be marked with 0
             * Second will be marked with 1
             */
            tag = index - 1

            // The seed text is written before any filter is attached, so the filters below never
            // run on it.
            this.setText(StringLookup.lookupStringFlagged("11960"))
            // Filters run in array order, so the shift filter sees the full input before the
            // length filter caps the line at perLineLimit and the regex filter limits the
            // characters; perLineLimit is already set because setupLines assigns it before calling
            // addLine.
            filters = filters + getLineShiftCharacterInputFilter(this)
            filters = filters + InputFilter.LengthFilter(perLineLimit)
            filters = filters + getInputFilter(context.getString(R.StringResources.regex_for_gift_msg))
            setBackgroundColor(Color.TRANSPARENT)
            /**
             * Setting up useful methods
             * 1. For handling on paste action
             * 2. On key press for identifying what to do with the input
             * 3. For identifying on view focus action
             */
            setPasteAction(this)
            setKeyListener(this)
            setFocusListener(this)


            // Advanced once per line, so ids follow the order in which lines are created.
            idCounter++
        }.also {
            /**
             * Finally, adds the prepared edittext view to the main view and also to the listOfViews list
             */
            inputLayout.addView(it)
            // Every line after the first starts disabled; moveToLine, setLineAndAdvance, setText
            // and the delete handling enable or disable lines as text moves.
            if (listOfViews.isNotEmpty()) disableEditText(it)
            listOfViews.add(it)
        }
    }

    /**
     * The three locals are captured by the single watcher object and shared by all lines, which
     * works because the focus listener attaches that watcher only to the focused line.
     */
    private fun createTextWatcher() {
        var characterCount = 0
        var backPressAction = false
        var startCounter = 0

        textWatcher = object : TextWatcher {

            override fun afterTextChanged(editable: Editable) {

                // True when the insertion ended before the line's end; for example, typing one
                // character at position 5 of a 12-character line gives startCounter 6, which is
                // less than the new length 13.
                val addingInsideLine = startCounter < editable.length
                val fullLengthUsed = editable.length == perLineLimit

                if ((fullLengthUsed || editable.toString().length == perLineLimit) &&
                    maxCounter > lineCounter && !backPressAction && !disableTextWatcherTemp
                ) {
                    processTextChange(editable, null, this, addingInsideLine, startCounter, fullLengthUsed)
                }

                // Runs after every change, wrapped or not, so the counter and the pushed text stay
                // current.
                updateRemainingCount()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // Snapshots all lines before each change; onPasteAction prepends this snapshot to
                // the clipboard text.
                existingMsgStateFlow.value = getAllText()
                characterCount = count
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // More characters replaced than inserted means a deletion; a single backspace
                // gives count 1 before the change and count 0 after it.
                if (characterCount > count) {
                    backPressAction = true
                    /**
                     * This enables the logic to retain words if any when the text is deleted from
                     * the previous lines
                     */
                    // On later lines a deletion inside the text can leave the cursor at 0; backspace
                    // at the line start is handled by the key listener.
                    if (lineCounter == 0) handleDeleteAtLineStart()
                } else {
                    // Cursor end after the insertion, which processTextChange uses to keep the
                    // cursor inside text moved to the next line.
                    startCounter = start + count
                    backPressAction = false
                }
                if(s.isEmpty() && count == 0) updateRemainingCount()
            }
        }
    }

    /**
     * The remaining count uses the raw length of all lines, padding spaces included; with lines
     * "Hello " and "world" and a limit of 90, it shows 79 of 90 before pushing the final text.
     */
    private fun updateRemainingCount(){
        mRemainingCharacterText.text = context.getString(R.StringResources.template_dialog_gift_message_counter,
            maxLength - getAllText().length,
            maxLength
        )
        pushFinalText()
    }

    private fun showKeyboard(view: EditText) {
        ContextCompat.getSystemService(context, InputMethodManager::class.java)?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Advances to the next line and fills it with the shifted text
     */
    private fun moveToLine(text: String, selectionCounter: Int) {
        // lineCounter is advanced before indexing, so callers must already know a next line
        // exists; a text of a single space leaves the next line's text and cursor unchanged, and
        // focusing the line makes the focus listener move the watcher onto it.
        lineCounter++
        val view = listOfViews[lineCounter]
        if (text != " ") {
            view.setText(text)
            view.setSelection(selectionCounter)
        }
        enableEditText(view)
        view.requestFocus()
    }

    /**
     * enteredNewWord is null when called from the watcher and holds overflow text when called from
     * the shift filter; the first branch handles a line containing a space, moving the last word,
     * and the second handles a line with no space.
     */
    private fun processTextChange(
        editable: Editable,
        enteredNewWord: String?,
        watcher: TextWatcher,
        addingInsideLine: Boolean,
        startCounter: Int,
        fullLengthUsed: Boolean
    ) {
        // The tail starts just after the last space unless the space is the line's final character
        // or missing; at limit 30, "Happy birthday to my dear frie" has its last space at 25, so
        // spaceIndex is 26 and the tail is "frie".
        val spaceIndex = editable.toString().lastIndexOf(" ").let { if (it == -1 || it + 1 == perLineLimit) it else it + 1 }
        if (spaceIndex != -1) {
            // When the cursor was inside the moved tail, this keeps its offset there, for example
            // startCounter 28 and spaceIndex 26 give 2; otherwise -1 makes buildShiftModel put the
            // cursor after the moved text.
            val selectionCounter = if (addingInsideLine && spaceIndex < startCounter) startCounter - spaceIndex else -1
            val stringBuilder = StringBuilder()
            stringBuilder.apply {
                // Without an incoming word the tail alone moves; on a full line with an incoming
                // word, the tail, unless the space is the final character, is followed by that
                // word.
                if (!fullLengthUsed || enteredNewWord == null || enteredNewWord.isBlank()) {
                    append(editable.subSequence(spaceIndex, editable.length).toString())
                }
                if (fullLengthUsed && enteredNewWord != null && !enteredNewWord.isBlank() && editable.length == perLineLimit) {
                    if(spaceIndex != perLineLimit - 1) append(editable.subSequence(spaceIndex, editable.length).toString())
                    append(enteredNewWord)
                }
            }
            val trimmedData = stringBuilder.toString()
            val shiftModel = buildShiftModel(trimmedData, selectionCounter)
            // Moving is done only when buildShiftModel finds that the tail plus the next line's
            // text fits.
            if (listOfViews.isNotEmpty() && shiftModel.shift) {
                /**
                 * The last word is carried over to the next line, so the current line keeps
                 * only the text before it, padded with spaces.
                 */
                listOfViews[lineCounter].removeTextChangedListener(watcher)
                // The watcher is detached so this rewrite does not wrap again; the kept text is
                // padded with one space when a word came from the filter, otherwise with as many
                // spaces as the tail, so the example line stays 30 characters (26 kept plus 4
                // spaces).
                listOfViews[lineCounter].setText("${editable.toString().removeRange(spaceIndex, editable.toString().length)}${makeSpaces(if (enteredNewWord != null && enteredNewWord.isNotBlank()) 1 else trimmedData.length)}")
                // Marks the current line with Next because a following line now holds text.
                listOfViews[lineCounter].imeOptions = EditorInfo.IME_ACTION_NEXT
            } else if (fullLengthUsed || editable.length == perLineLimit) {
                // When nothing can move but the line is full, its last character becomes a space
                // and focus goes on; -1 puts the cursor at the line end.
                setLineAndAdvance(editable.toString(), if (!addingInsideLine) -1 else startCounter)
            }
            // Focus and the moved text go to the next line only after the current line has been
            // rewritten.
            if (shiftModel.shift) moveToLine(shiftModel.text, shiftModel.selectionCounter)
        } else {
            val stringBuilder = StringBuilder()
            stringBuilder.apply {
                // Without a space there is no word break, so the whole line moves when no word
                // came in on a full line, or when a word came in on a line that is not full; on a
                // full line with an incoming word, only that word moves.
                if ((!fullLengthUsed && enteredNewWord != null && !enteredNewWord.isBlank()) || (fullLengthUsed && (enteredNewWord == null || enteredNewWord.isBlank()))) {
                    append(editable.toString())
                } else if(fullLengthUsed && enteredNewWord != null && !enteredNewWord.isBlank() && editable.length == perLineLimit){
                    append(enteredNewWord)
                }
            }
            val trimmedData = stringBuilder.toString()
            val shiftModel = buildShiftModel(trimmedData, -1)
            if (shiftModel.shift) {
                if (listOfViews.isNotEmpty()) {
                    listOfViews[lineCounter].removeTextChangedListener(watcher)
                }
                // When the caller says the line is not full but it has reached the limit, one
                // character is dropped here so that appending the space keeps it within
                // perLineLimit.
                val fullLengthUsedFinal = !fullLengthUsed && editable.length == perLineLimit
                // appendSpaceToLine drops one more character when fullLengthUsed is true, so a
                // 30-character line becomes 29 characters plus a space.
                appendSpaceToLine((if (fullLengthUsedFinal) editable.dropLast(1) else editable).toString(), fullLengthUsed)
                listOfViews[lineCounter].imeOptions = EditorInfo.IME_ACTION_NEXT
                moveToLine(shiftModel.text, shiftModel.selectionCounter)
            } else if (fullLengthUsed || editable.length == perLineLimit) {
                setLineAndAdvance(editable.toString(), if (!addingInsideLine) -1 else startCounter)
            }
        }
    }

    /**
     * Invalid limits show only an error message and create no lines or counter view; otherwise
     * maxLength / perLineLimit lines are made with integer division, so 90/30 gives 3 lines and
     * maxCounter 2, and 100/30 also gives 3.
     */
    private fun setupLines(maxLength: Int, perLineLimit: Int, textColor: Int) {
        if (perLineLimit == 0 || maxLength == 0) {
            showInvalidInputView()
            return
        }

        if (perLineLimit > maxLength) {
            showInvalidInputView()
            return
        }

        this.perLineLimit = perLineLimit
        maxCounter = (maxLength / perLineLimit) - 1

        val requiredIterations = maxLength / perLineLimit
        for (index in 1..requiredIterations) {
            addLine(index, textColor)
        }

        addView(inputLayout)
        // maxLength is stored before createRemainingCountView, which reads it for the initial
        // label.
        this.maxLength = maxLength
        createRemainingCountView()
    }

    /**
     * Runs only when the cursor is at the start of the current line; if this line or a later one
     * holds text, focus goes back to the previous line with its last character removed, and
     * otherwise later lines are disabled.
     */
    private fun handleDeleteAtLineStart() {
        if (disableTextWatcherTemp) return
        if (listOfViews[lineCounter].selectionStart == 0) {
            if (!listOfViews.slice(lineCounter until listOfViews.size).all { it.text.isEmpty() }) {
                if (lineCounter > 0) {
                    // The previous line shows Done when the current line is empty, since it
                    // becomes the last line in use.
                    if (listOfViews[lineCounter].text.isEmpty()) listOfViews[lineCounter - 1].imeOptions = EditorInfo.IME_ACTION_DONE
                    if (listOfViews[lineCounter - 1].text.toString().isNotEmpty()) listOfViews[lineCounter - 1].setText(listOfViews[lineCounter - 1].text.toString().substring(0, listOfViews[lineCounter - 1].text.toString().length - 1))
                    listOfViews[lineCounter - 1].requestFocus()
                    listOfViews[lineCounter - 1].setSelection(listOfViews[lineCounter - 1].text.toString().length)
                    showKeyboard(listOfViews[lineCounter - 1])
                }
            } else {
                val startCounter = if (lineCounter == 0) lineCounter + 1 else lineCounter
                if (startCounter > 0 && startCounter < listOfViews.size) {
                    if (listOfViews[startCounter].text.isEmpty()) listOfViews[startCounter - 1].imeOptions = EditorInfo.IME_ACTION_DONE
                    if (lineCounter != 0 && listOfViews[startCounter - 1].text.toString().isNotEmpty()) listOfViews[startCounter - 1].setText(listOfViews[startCounter - 1].text.toString().substring(0, listOfViews[startCounter - 1].text.toString().length - 1))
                    listOfViews[startCounter - 1].requestFocus()
                    listOfViews[startCounter - 1].setSelection(listOfViews[startCounter - 1].text.toString().length)
                    showKeyboard(listOfViews[startCounter - 1])
                }
                // Disables every line from startCounter on, so empty trailing lines cannot be
                // tapped into.
                for (view in startCounter until listOfViews.size) listOfViews[view].isEnabled = false
            }
        }
        updateRemainingCount()
    }

    private fun pushFinalText() {
        // Does nothing until setMutableStateFlow has supplied a flow.
        mutableStateFlow?.value = finalText
    }

    private fun showInvalidInputView() {
        val invalidInputTextView =
            AppCompatTextView(context).apply {
                layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                text = context.getString(R.StringResources.enter_valid_input)
                gravity = Gravity.CENTER
                setTextColor(ContextCompat.getColor(context, R.ColorRes.black))
                textSize = 24f
            }
        addView(invalidInputTextView)
    }

    /**
     * Replaces the last character of a full line with a space, so a 30-character line ends as 29
     * characters plus " ", then focuses the next line unless this is the last; the watcher is
     * suppressed throughout.
     */
    private fun setLineAndAdvance(currentText: String, selectionCounter: Int) {
        disableTextWatcherTemp = true
        val updatedString = currentText.dropLast(1).plus(" ")
        listOfViews[lineCounter].setText(updatedString)
        listOfViews[lineCounter].setSelection(if (selectionCounter == -1) updatedString.length else selectionCounter)
        if (lineCounter != listOfViews.lastIndex) {
            lineCounter++
            val view = listOfViews[lineCounter]
            enableEditText(view)
            view.requestFocus()
        }
        disableTextWatcherTemp = false
    }

    /**
     * Ends the current line with a space; it does not suppress the watcher itself, and
     * processTextChange detaches it before calling.
     */
    private fun appendSpaceToLine(currentText: String, fullLengthUsed: Boolean) {
        listOfViews[lineCounter].setText(StringBuilder().apply {
            if (fullLengthUsed) append(
                currentText.substring(
                    0,
                    currentText.length - 1
                )
            ) else append(currentText)
        }.append(" ").toString())
    }

    private fun clearAllLines() {
        disableTextWatcherTemp = true
        listOfViews.forEachIndexed { index, view ->
            view.setText("")
            view.isEnabled = false
        }
        lineCounter = 0
        listOfViews[lineCounter].let {
            it.isEnabled = true
            it.setSelection(0)
        }
        updateRemainingCount()
        disableTextWatcherTemp = false
    }

    private fun enableEditText(editText: EditText) {
        editText.isEnabled = true
    }

    private fun createRemainingCountView() {
        mRemainingCharacterText = AppCompatTextView(
            context
        ).apply {
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
            ).also { layoutParams ->
                layoutParams.setMargins(5, 10, 0, 0)
            }
            // The label starts at maxLength of maxLength because no text has been entered yet.
            text = context.getString(
                R.StringResources.template_dialog_gift_message_counter,
                maxLength,
                maxLength
            )
            gravity = Gravity.START
            setTextColor(ContextCompat.getColor(context, R.ColorRes.black))
            textSize = 14f
        }.also { addView(it) }
    }

    private fun appendTrailingSpace(currentText: String) {
        disableTextWatcherTemp = true
        val stringBuilder = StringBuilder().apply {
            if (currentText.length == perLineLimit) append(
                currentText.substring(
                    0,
                    currentText.length - 1
                )
            ) else append(currentText)
            append(StringLookup.lookupStringFlagged("11961"))
        }
        listOfViews[lineCounter].setText(stringBuilder.toString())
        listOfViews[lineCounter].setSelection(stringBuilder.length)
        disableTextWatcherTemp = false
    }

    private fun makeSpaces(spaces: Int): String {
        // CharBuffer.allocate fills the buffer with NUL characters, which are turned into spaces;
        // 4 gives four spaces and 0 gives an empty string.
        return CharBuffer.allocate(spaces).toString().replace('\u0000', ' ')
    }

    /**
     * Gaining focus makes that line current and attaches the single watcher, and losing focus
     * detaches it, so only the focused line is watched.
     */
    private fun setFocusListener(editText: EditText) {
        editText.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                listOfViews.indexOf(view).let { index ->
                    if (index != -1) {
                        lineCounter = index
                        (view as EditText).addTextChangedListener(textWatcher)
                    }
                }
            } else {
                if (listOfViews.indexOf(view) != -1) (view as EditText).removeTextChangedListener(textWatcher)
            }

            /**
             * Finally if any of the listOfView is focused, update Edittext parent background
             */
            var focused = false
            // Checks every line so the border reflects whether any line has focus, not only the
            // one whose focus changed.
            listOfViews.forEach { if (it.hasFocus()) { focused = true } }

            inputLayout.background = ContextCompat.getDrawable(context, when (focused) {
                true -> R.Drawable2.bg_text_input_bordered_focused
                else -> R.Drawable2.bg_text_input_bordered
            })
        }
    }

    /**
     * Backspace at position 0 makes no text change, so the watcher cannot see it; this listener
     * catches the key on its non-down event and returns false so normal key handling still runs.
     */
    private fun setKeyListener(et: AppCompatEditText) = et.let {
        it.setOnKeyListener { _, keyCode, event ->
            if (event.action != KeyEvent.ACTION_DOWN && listOfViews.isNotEmpty() && lineCounter < listOfViews.size) {
                if (lineCounter >= 0 && (keyCode == KeyEvent.KEYCODE_DEL) && (listOfViews[lineCounter].selectionStart == 0)) {
                    handleDeleteAtLineStart()
                }
            }
            false
        }
    }

    private fun setPasteAction(et: PasteAwareEditText) = et.let {
        // Registers this view as the paste listener, which routes pastes to onPasteAction.
        it.setPasteActionInterface(this)
    }

    /**
     * Represents the observable which returns the value that is expected to be eventually be used.
     */
    fun setMutableStateFlow(mutableStateFlow: MutableStateFlow<String?>) {
        this.mutableStateFlow = mutableStateFlow
    }


    /**
     * Concatenates lines with no separator or trimming, so padding spaces count; it feeds the
     * remaining count and the pre-change snapshot.
     */
    private fun getAllText(): String {
        return StringBuilder().apply {
            listOfViews.forEachIndexed { i, editText ->
                append(editText.text.toString())
            }
        }.toString()
    }

    /**
     * Each line is trimmed and blank lines are skipped, and " |\n" follows each non-empty line
     * before the last view; lines "Happy birthday ", "to you" and "" give "Happy birthday |\nto
     * you |\n".
     */
    private val finalText: String
        get() = StringBuilder().apply {
            listOfViews.forEachIndexed { index, editText ->
                val formattedText = editText.text.toString().trim()
                if (formattedText.isNotEmpty()) {
                    append(formattedText)
                    /**
                     * If the line counter is not the last one append new line character
                     */
                    if (index < listOfViews.lastIndex) {
                        append(" |\n")
                    }
                }
            }
        }.toString()

    /**
     * Creates the input filter that moves text overflowing a line into the next one
     *
     * @param monitoringEditText represents the input which is being put into
     */
    private fun getLineShiftCharacterInputFilter(monitoringEditText: PasteAwareEditText): InputFilter {
        return getShiftCharacterInputFilter(
            monitoringEditText,
            perLineLimit,
            fun(
                text: String, applySpaceIfLastWord: Boolean, selectedIndex: Int?
            ) {
                // A null index means the current line; the callback returns early for index -1,
                // the last line, or while edits are suppressed, because buildShiftModel needs a
                // following line.
                val originalLineCounter = this.lineCounter
                val selection = selectedIndex ?: originalLineCounter
                if (selection == -1 || selection == listOfViews.lastIndex || disableTextWatcherTemp) return
                lineCounter = selection
                // Suppression is set before appending, so the watcher and further filter callbacks
                // do not act on this programmatic change.
                disableTextWatcherTemp = true
                listOfViews[lineCounter].text.also { editable ->
                    editable.append(text)
                    // Runs the wrap on the updated line as if typed at its end: addingInsideLine
                    // is false and startCounter is the new length.
                    processTextChange(
                        editable,
                        text,
                        textWatcher,
                        false,
                        editable.length,
                        applySpaceIfLastWord
                    )
                }
                updateRemainingCount()
                disableTextWatcherTemp = false
            })
    }

    private fun disableEditText(editText: EditText) {
        editText.isEnabled = false
    }

    /**
     * This method is to apply the text that is already been retained from the previous edit text to
     * its immeidate next, until all is retained and applied.
     *
     * @param currentCounter Represents the current line on which user is monitoring
     * @param currentSelectionCounter Represents the exact cursor position of the user
     */
    private fun reflowLines(currentCounter: Int, currentSelectionCounter: Int) {
        for (i in lineCounter..listOfViews.size) {
            if (i < listOfViews.lastIndex) {
                val currentEditText = listOfViews[i]
                val nextEditText = listOfViews[i + 1]
                val nextEditTextString = nextEditText.text.toString()
                if (nextEditTextString.isNotEmpty()) {
                    val stringBuilder = StringBuilder()
                    val currentEditTextString = currentEditText.text.toString()
                    val wordIndex = nextEditTextString.indexOf(" ")
                    when {
                        wordIndex != -1 -> {
                            if (wordIndex != 0) appendWordToLine(
                                nextEditTextString.substring(0, wordIndex),
                                currentEditTextString,
                                stringBuilder,
                                currentEditText,
                                nextEditText,
                                nextEditTextString,
                                true,
                                wordIndex
                            ) else appendWordToLine(
                                " ",
                                currentEditTextString,
                                stringBuilder,
                                currentEditText,
                                nextEditText,
                                nextEditTextString,
                                true,
                                wordIndex
                            )
                        }
                        else -> appendWordToLine(
                            nextEditTextString,
                            currentEditTextString,
                            stringBuilder,
                            currentEditText,
                            nextEditText,
                            nextEditTextString,
                            false,
                            wordIndex
                        )
                    }
                }
            }
        }
        listOfViews[currentCounter].apply {
            requestFocus()
            setSelection(currentSelectionCounter)
        }
    }

    private fun appendWordToLine(
        wordString: String,
        currentEditTextString: String,
        stringBuilder: StringBuilder,
        currentEditText: EditText,
        nextEditText: EditText,
        nextEditTextString: String,
        multipleWords: Boolean,
        wordIndex: Int
    ) {
        var wordSize = wordString.length
        var applySpace = false
        val lookupValue = StringLookup.lookupStringFlagged("11966")
        /**
         * The looked-up text is put between the words unless the current line already ends
         * with it, the word is that text itself or the word fills a whole line.
         * */
        if (!currentEditTextString.endsWith(lookupValue) && wordString != lookupValue && wordSize != perLineLimit) {
            wordSize++
            applySpace = true
        }

        /**
         * Check first if the character count can fit in to the current edittext,
         * if yes append the next words
         * */
        if (wordSize <= perLineLimit - currentEditTextString.length) {
            /**
             * Append the word to the current edittext view
             */
            stringBuilder.append(currentEditTextString)
            if (applySpace) stringBuilder.append(lookupValue)
            stringBuilder.append(wordString)
            disableTextWatcherTemp = true
            currentEditText.setText(stringBuilder.toString())
            disableTextWatcherTemp = false

            /**
             * With more words left, the next edit text keeps the rest of its text.
             * Otherwise the current edit text gets the "Done" keyboard option and the
             * next edit text is cleared and disabled, since we won't need that anymore.
             */
            if (!currentEditText.isEnabled) currentEditText.isEnabled = true
            if (multipleWords) {
                if (wordString == lookupValue) nextEditText.setText(nextEditTextString.substring(wordIndex + 1))
                else nextEditText.setText(nextEditTextString.substring(wordIndex))
            } else {
                currentEditText.imeOptions = EditorInfo.IME_ACTION_DONE
                (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).restartInput(
                    currentEditText
                )
                nextEditText.setText("")
                nextEditText.isEnabled = false
            }
        }
    }

    private fun buildShiftModel(text: String, newCounter: Int): ShiftWordModel {
        // Reads the line after lineCounter, so callers must not be on the last line; the watcher's
        // maxCounter check and the filter's lastIndex check ensure this.
        val existingText = listOfViews[lineCounter + 1].text.toString()
        val newText = StringBuilder().apply {
            append(text)
            append(existingText)
        }
        // One extra character is counted for a separating space when the combined text lacks the
        // looked-up string and the next line is not the last; tail "frie" plus existing "nd" gives
        // 6 + 1 = 7, which fits in 30.
        val newTextLength = if (newText.contains(StringLookup.lookupStringFlagged("11965"))) newText.length else newText.length + if (lineCounter + 1 != listOfViews.size - 1) " ".length else 0
        val shift = newTextLength <= perLineLimit
        return ShiftWordModel(
            text = newText.toString(),
            shift = shift,
            selectionCounter = if (newCounter == -1) text.length else newCounter
        )
    }

    /**
     * Result of buildShiftModel: the text for the next line, whether it fits, and where the cursor
     * goes.
     */
    data class ShiftWordModel(val text: String, val shift: Boolean, val selectionCounter: Int)

    /**
     * Logs key events that may come from input injected by the system.
     */
    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        /**
         * Reports only when reporting is not suppressed, the device is not an emulator, ADB is
         * enabled, the event has no flags and it is a down or up action.
         */
        if (!NativeBridge.isReportingSuppressed() && !DeviceUtil.isEmulator() && event.flags == 0 && (event.action == KeyEvent.ACTION_DOWN || event.action == KeyEvent.ACTION_UP) && DeviceUtil.isAdbEnabled()) {
            // getResourceName throws when the id has no resource entry, such as a view without an
            // id, so the numeric id is used in the name instead.
            val viewName = try {
                this.resources.getResourceName(this.id)
            } catch (e: Exception) {
                "UNKNOWN_VIEW_${this.id}"
            }

            NativeBridge.reportEvent(
                StringLookup.lookupStringFlagged("11970"), *arrayOf(
                    "adbInputTextMethod",
                    "detected input from system",
                    "viewName",
                    viewName
                )
            )
        }
        /**
         * The report has no effect on key handling; the normal result is returned.
         */
        return super.onKeyPreIme(keyCode, event)
    }

    override fun dispatchKeyEventPreIme(event: KeyEvent): Boolean {
        // Key events go to the focused line, so the layout's own hook is run here as well.
        if (!isFocused) onKeyPreIme(event.keyCode, event)
        // When this layout itself has focus, the framework's pre-IME dispatch already calls
        // onKeyPreIme, so the guard above keeps the hook from running twice.
        return super.dispatchKeyEventPreIme(event)
    }

    companion object {
        private val TAG = GiftMessageEditText::class.java.simpleName

        /**
         * Gift message character limit that defines the max we can have
         */
        const val totalCharLimit = 90

        /**
         * Character limit that we need for each line counted
         */
        const val perLineCharLimit = 30
    }

    override fun onPasteAction() {
        // The snapshot holds all lines as they were before the latest change, so the pasted text
        // is joined to the message already typed.
        val existingMsg = existingMsgStateFlow.value
        val defaultText = StringLookup.lookupStringFlagged("11967")
        // Uses the first clipboard item's text, or the looked-up default when the clipboard or its
        // item is missing, trimmed of surrounding whitespace.
        var pasteData = (ContextCompat.getSystemService(context, ClipboardManager::class.java)?.primaryClip?.getItemAt(0)?.text ?: defaultText).toString().trim()
        /**
         * Length of the existingMsg is greater than zero we are prepending that to the current paste data
         */
        if (existingMsg.isNotEmpty()) { pasteData = StringBuilder().apply { append(existingMsg)}.append(pasteData).toString() }
        val validCharacters = "[^a-zA-Z0-9-\\'*\\\",.:;#!?#&amp;/()+@_???? ]".toRegex()
        // Each character outside the allowed pattern is replaced with the default text before the
        // result is trimmed.
        val becomeText = validCharacters.replace(pasteData, defaultText).trim()
        // A paste that ends up empty leaves the lines untouched.
        if (becomeText.isNotEmpty()) {
            disableTextWatcherTemp = true
            // The parser's output goes to setText, which splits it into lines on newline
            // characters; a null from replaceNewLineAndPipe falls back to the default text.
            setText(GiftMessageParser.splitString(GiftMessageParser.replaceNewLineAndPipe(becomeText) ?: defaultText, perLineLimit, 0))
            disableTextWatcherTemp = false
        }
    }

    fun setText(text: String?) {
        // Null or empty input clears every line and drops focus from the first one.
        if(text.isNullOrEmpty()) { clearAllLines(); listOfViews.firstOrNull()?.clearFocus(); return}
        val rawTextLength = text.replace("\n", StringLookup.lookupStringFlagged("11968")).length
        // The over-length check measures newlines as the looked-up string, but the cut takes the
        // first maxLength characters of the original text.
        val finalText = if(rawTextLength > maxLength) text.substring(0, maxLength) else text
        clearAllLines()
        disableTextWatcherTemp = true
        finalText.split("\n").toMutableList().apply {
            // Empty lines are removed, so blank lines between paragraphs do not take up a field.
            removeIf { it.isEmpty() }
            /**
             * Drop the lines that don't fit into the available line views.
             */
            while (this.size > listOfViews.size) removeAt(lastIndex)
            forEachIndexed { index, s ->
                if(s.length > perLineLimit) return@forEachIndexed
                val editText = listOfViews[index]
                (if(size == 3 && index == lastIndex) s
                else if(index != listOfViews.size - 1 && s.length == perLineLimit - 1) "$s "
                else s).also(editText::setText)
                editText.isEnabled = true
                if(index == size - 1) {
                    // If the final given line fills its field and a field follows, it is wrapped
                    // as a full line so its last word moves down; otherwise that line gets focus
                    // with the cursor at its end.
                    if(listOfViews[index].text.length >= perLineLimit && listOfViews.size - 1 != index) {
                        lineCounter = index
                        processTextChange(listOfViews[index].text, null, textWatcher, false, listOfViews[index].text.length, true)
                    } else {
                        listOfViews[index].requestFocus()
                        listOfViews[index].setSelection(listOfViews[index].text.length)
                    }
                }
            }
        }
        disableTextWatcherTemp = false
        // Suppression ends before the count refresh, which also pushes the new text to the flow.
        updateRemainingCount()
    }
}
