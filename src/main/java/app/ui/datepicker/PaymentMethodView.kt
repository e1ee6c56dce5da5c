package app.ui.datepicker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import app.resources.R
import app.ui.binding.ViewPaymentMethodBinding

/**
 * One way to pay at checkout: the gateway's logo and name, with an instruction line below when the
 * layout asks for one (android:src, android:text, subText, hasInstruction).
 */
class PaymentMethodView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewPaymentMethodBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_payment_method, this, true)

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PaymentMethodView)
        typedArray.getDrawable(R.styleable.PaymentMethodView_android_src)?.let(binding.ivPaymentGateway::setImageDrawable)
        binding.textGatewayName.text = typedArray.getString(R.styleable.PaymentMethodView_android_text)
        binding.textInstruction.text = typedArray.getString(R.styleable.PaymentMethodView_subText)
        binding.textInstruction.isVisible = typedArray.getBoolean(R.styleable.PaymentMethodView_hasInstruction, false)
        typedArray.recycle()
    }

    /** An unavailable method shows its logo and name disabled; a tap still reaches the listener. */
    fun setPaymentMethodAvailable(isAvailable: Boolean) {
        binding.ivPaymentGateway.isEnabled = isAvailable
        binding.textGatewayName.isEnabled = isAvailable
        binding.textInstruction.isEnabled = isAvailable
    }

    /** Shows this method as the chosen one (the selected state of its background and views). */
    fun select() {
        isSelected = true
    }

    fun setOnPaymentMethodClickListener(onClick: () -> Unit) {
        setOnClickListener(FilterPairClickForwarder(onClick, this))
    }

    companion object {
        @JvmStatic
        fun onPaymentMethodClick(onClick: Function0<*>, item: PaymentMethodView, view: View) {
            onClick()
        }
    }
}
