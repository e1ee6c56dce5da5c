/*
 * A selectable field that keeps the chosen value in its own field, apart from the text it shows,
 * and draws that text in one of two text views, with an optional label, floating hint, end icon
 * and error line. XML attributes set the starting text, label and hint once at construction. After
 * that, callers set values, validate, attach click or change listeners and switch styling.
 * validateField and setError apply error styling, and reset removes it; the click listeners can
 * call reset before passing the click on. Key events seen before the input method may be reported
 * through a native bridge when certain device checks pass.
 */
package app.ui.datepicker

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat.getColor
import androidx.core.content.ContextCompat.getDrawable
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import app.resources.R
import app.ui.binding.ViewSelectionFieldBinding
import app.extensions.enableMarquee
import app.DeviceUtil
import app.init.NativeBridge
import android.view.View as AndroidView
import app.strings.StringLookup

class SelectionFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Assigned only outside edit mode, so in a layout preview any method that touches binding
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ViewSelectionFieldBinding
    private var selectedValue: String = ""
    /**
     * The attribute text that clear() puts back.
     */
    private var initialText: String = ""

    init {
        // Preview inflation reads no attributes.
        if (isInEditMode) {
            (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.view_selection_field, this, true)
        } else {
            binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.view_selection_field,
                this,
                true
            )

            val typedArray: TypedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.SelectionFieldView
            )

            // The attribute text is shown but selectedValue stays empty, so validateField treats a
            // field filled only this way as empty.
            typedArray.getString(R.styleable.SelectionFieldView_android_text)?.let {
                initialText = it
                setText(it)
            }
            typedArray.getString(R.styleable.SelectionFieldView_labelTitle)?.let(::setLabelText)
            setLabelVisibility(typedArray.getBoolean(R.styleable.SelectionFieldView_showLabel, false))
            // The floating hint's visibility is not recomputed here, so it keeps the state from
            // the setText call above until the next text update.
            typedArray.getString(R.styleable.SelectionFieldView_floatingHint)?.let {
                binding.tvFloatingHint.text = it
            }
            // Must come after every attribute read.
            typedArray.recycle()
        }
    }

    /**
     * Both value views get the text because setLabelVisibility shows only one of them at a time;
     * this variant also hides the end icon.
     */
    private fun setText(text: String) {
        binding.textValue.text = text
        binding.textSelectedValue.text = text
        binding.imageIconEnd.isVisible = false
        updateFloatingHintVisibility()
    }

    private fun setLabelText(value: String) {
        binding.textTitleLabel.text = value
    }

    private fun getDisabledColor() : Int{
       return getColor(context, R.color.darker_gray)
    }

    /**
     * Exactly one of textSelectedValue and textValue is visible.
     */
    private fun setLabelVisibility(visible: Boolean) {
        binding.textTitleLabel.isVisible = visible
        binding.textSelectedValue.isVisible = visible
        binding.textValue.isVisible = visible.not()
    }

    /** The selected value, as callers read and assign it; assigning does what setValue does. */
    var value: String
        get() = selectedValue
        /**
         * A plain setter would clash on the JVM with setValue(String), so it gets a different
         * name.
         */
        @JvmName("assignValue") set(value) = setValue(value)

    fun setValue(value: String) {
        selectedValue = value
        setText(value)
    }

    fun setOnlyErrorText(errorMessage: String) {
        binding.textError.visibility = View.VISIBLE
        binding.textError.text = errorMessage
    }

    private fun setText(text: String, iconEnd: Int) {
        binding.textValue.text = text
        binding.textSelectedValue.text = text
        binding.imageIconEnd.setImageDrawable(getDrawable(context, iconEnd))
        binding.imageIconEnd.isVisible = true
        updateFloatingHintVisibility()
    }

    fun setValue(value: String, iconEnd: Int) {
        selectedValue = value
        setText(value, iconEnd)
    }

    fun setHint(hint: String) {
        binding.textValue.hint = hint
        binding.textSelectedValue.hint = hint
    }

    /**
     * An empty selectedValue shows the error; any other value clears earlier error styling through
     * reset.
     */
    fun validateField(errorMessage: String) {
        if (selectedValue.isEmpty()) {
            setError(errorMessage)
        } else {
            reset()
        }
    }

    /**
     * Example: with hint "Date" and an empty textValue, the floating hint is hidden.
     */
    private fun updateFloatingHintVisibility() {
        binding.tvFloatingHint.isVisible =
            binding.tvFloatingHint.text.isNotEmpty() && binding.textValue.text.isNotEmpty()
    }

    fun setOnSelectionClickListener(clickListener: OnClickListener) {
        binding.root.setOnClickListener {
            reset()
            clickListener.onClick(it)
        }
    }

    /**
     * With isReset false, error styling survives the click.
     */
    fun setOnSelectionClickListener(
        isReset: Boolean = true,
        clickListener: OnClickListener
    ) {
        binding.root.setOnClickListener {
            if (isReset) reset()
            clickListener.onClick(it)
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun setError(errorMessage: String) {
        binding.textValue.setTextColor(getColor(context, R.color.error_red))
        binding.textValue.setHintTextColor(getColor(context, R.color.error_red))
        binding.textSelectedValue.setTextColor(getColor(context, R.color.error_red))

        binding.constraintText.background =
            getDrawable(context, R.drawable.border_error_red)
        binding.textError.visibility = View.VISIBLE
        binding.textError.text = errorMessage
    }

    /**
     * Restores colours, border and the error line only; the value and the text stay as they are.
     */
    fun reset() {
        binding.textValue.setTextColor(getColor(context, R.color.black))
        binding.textValue.setHintTextColor(getColor(context, R.color.black))
        binding.textSelectedValue.setTextColor(getColor(context, R.color.black))
        binding.constraintText.background =
            getDrawable(context, R.drawable.border_warm_gray)
        binding.textError.visibility = View.GONE
    }

    /**
     * Unlike clear, this blanks the text instead of restoring initialText, and it replaces the
     * hint.
     */
    fun resetToDefault(hint: String) {
        reset()
        selectedValue = ""
        binding.textValue.text = ""
        binding.textSelectedValue.text = ""
        binding.textValue.hint = hint
        binding.textSelectedValue.hint = hint
        updateFloatingHintVisibility()
    }

    fun clear() {
        reset()
        selectedValue = ""
        setText(initialText)
    }

    /**
     * Only changes colours; interaction stays on until disableView, and a later reset turns the
     * value texts black again.
     */
    fun changeAppearanceForDisabledState(){
        binding.textTitleLabel.setTextColor(getDisabledColor())

        binding.textValue.setHintTextColor(getDisabledColor())
        binding.textValue.setTextColor(getDisabledColor())

        binding.textSelectedValue.setHintTextColor(getDisabledColor())
        binding.textSelectedValue.setTextColor(getDisabledColor())

        binding.tvFloatingHint.setTextColor(getDisabledColor())
    }

    /**
     * The end icon and caret stay hidden until something shows them again; setText(text, iconEnd)
     * shows the end icon.
     */
    fun disableView(){
        with(binding.root) {
            isEnabled = false
            isClickable = false
            isFocusable = false
            isFocusableInTouchMode = false
        }
        binding.imageIconEnd.isVisible = false
        binding.imageCaretDown.isVisible = false
    }


    /**
     * onChange receives selectedValue, not the edited text. Since setValue stores the value before
     * setting the text, the callback sees the new value, and because both views change, it runs
     * twice per update. After clear it receives an empty string.
     */
    fun doAfterTextChanged(onChange: (String) -> Unit) {
        binding.textValue.doAfterTextChanged { onChange(selectedValue) }
        binding.textSelectedValue.doAfterTextChanged { onChange(selectedValue) }
    }

    /**
     * Marquee starts only when the shown text matches exactly.
     */
    fun enableMarqueeForText(text: String) {
        if (binding.textValue.text.toString() == text) {
            binding.textValue.enableMarquee()
        }
    }

    /**
     * Reports only when all checks pass: reporting not suppressed, not an emulator, zero event
     * flags, a down or up action, and ADB enabled. The event is always passed on to super, so key
     * handling is not changed.
     */
    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        // Reports key events that arrive while ADB is enabled
        if (!NativeBridge.isReportingSuppressed() && !DeviceUtil.isEmulator() && event.flags == 0 &&
            (event.action == KeyEvent.ACTION_DOWN || event.action == KeyEvent.ACTION_UP)
            && DeviceUtil.isAdbEnabled()
        ) {
            // getResourceName throws for an id with no resource entry, such as an unset id; the
            // fallback name then carries the numeric id.
            val viewName = try {
                (this as Any as AndroidView).resources.getResourceName((this as Any as AndroidView).id)
            } catch (e: Exception) {
                "UNKNOWN_VIEW_${(this as Any as AndroidView).id}"
            }

            // Alternating key and value entries, spread into the report as varargs.
            val metaData = arrayOf("adbInputTextMethod", "detected input from system", "viewName", viewName)

            NativeBridge.reportEvent(
                StringLookup.lookupStringFlagged("12344"),
                *metaData
            )
        }
        return super.onKeyPreIme(keyCode, event)
    }
}
