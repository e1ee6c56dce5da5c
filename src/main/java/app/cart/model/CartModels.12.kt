package app.cart.model

import android.os.Parcel
import android.os.Parcelable
import android.text.Html
import android.text.Spanned
import androidx.annotation.Keep
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

@Keep
class CartModels() : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<CartModels> {

            override fun newArray(size: Int): Array<CartModels?> {
                return arrayOfNulls(size)
            }
        }
    }
      @Keep
    data class FlexOption(
        val optionCode: String?,
        val optionKey: String?,
        val flexDate: String?,
        val forcedDelDate: String?,
        val calendarDate: String?,
        val rangeStartDate: String?,
        val rangeEndDate: String?,
        val defaultOption: String?,
        val flexAmount: Double?,
        val flexMsg: Map<String,String>?
    ) : Parcelable {

        fun getCalendarLocaleDate(): LocalDate? {
            return try {
                // The month abbreviation is parsed in the default locale and "yy" maps to
                // 2000–2099, e.g. "05-Mar-24" gives 2024-03-05.
                val fmt = DateTimeFormatter.ofPattern("dd-MMM-yy")
                LocalDate.parse(calendarDate, fmt)
            } catch (exception: DateTimeParseException) {
                null
            }
        }

        fun getCartFlexMessage(): Spanned? {
            flexMsg?.let { msg->
                msg.getValue("2")?.let {
                    return Html.fromHtml(it, Html.FROM_HTML_MODE_COMPACT)
                }
            }
            return null
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Fields are written in constructor order and FlexOptionCreator reads them back in the
         * same order, so any reordering or added field must change both places.
         */
        override fun writeToParcel(dest: Parcel, flag: Int) {
            with(dest) {
                writeString(optionCode)
                writeString(optionKey)
                writeString(flexDate)
                writeString(forcedDelDate)
                writeString(calendarDate)
                writeString(rangeStartDate)
                writeString(rangeEndDate)
                writeString(defaultOption)
                // A nullable amount is preceded by a presence flag: 0 alone when null, otherwise 1
                // followed by the double.
                flexAmount?: writeInt(0)
                flexAmount?.let {
                    writeInt(1)
                    writeDouble(it)
                }
                // The message map is written as flag 1, the entry count, then key/value pairs; a
                // null map is the single flag 0.
                flexMsg?.also{
                    writeInt(1)
                    writeInt(it.size)
                    it.forEach{(msgId, msg) ->
                        writeString(msgId)
                        writeString(msg)
                    }
                }?:writeInt(0)

            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FlexOption> = FlexOptionCreator()
        }

        class FlexOptionCreator: Parcelable.Creator<FlexOption> {
            override fun createFromParcel(src: Parcel): FlexOption {
                with(src) {
                    return FlexOption(
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        if (readInt()==0) null else readDouble(),
                        if (readInt()==0) null else {
                            // readString can return null, so the map is built with nullable types
                            // and then cast without a check.
                            val flexMessages = mutableMapOf<String?,String?>()
                            repeat(readInt()) {
                                flexMessages.put(readString(),readString())
                            }
                            @Suppress("UNCHECKED_CAST")
                            flexMessages as Map<String,String>
                        }
                    )
                }
            }

            override fun newArray(size: Int): Array<FlexOption?> {
                return arrayOfNulls(size)
            }
        }
    }

    @Keep
    data class ServiceCharge(
        val baseCharges: Double,
        val upCharges: Double,
        val dtwCharges: Double,
        val serviceChargeDiscount: Double,
        val surcharges: List<Surcharge> = listOf(),
        val regulatoryFee: Double,
        val serviceChargesWithoutRegulatoryFee:Double
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, nodeFlag: Int) {
            with(dest) {
                writeDouble(baseCharges)
                writeDouble(upCharges)
                writeDouble(dtwCharges)
                writeDouble(serviceChargeDiscount)
                // Surcharges go out as a count followed by each entry's own parcel form. The
                // reader uses Surcharge.CREATOR for the same count, so both must agree on layout.
                writeInt(surcharges.size)
                surcharges.forEach {
                    it.writeToParcel(dest, nodeFlag)
                }
                // The two trailing doubles come after the surcharge list, so they are read only
                // once every surcharge has been consumed.
                writeDouble(regulatoryFee)
                writeDouble(serviceChargesWithoutRegulatoryFee)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ServiceCharge> = ServiceChargeCreator()
        }

        class ServiceChargeCreator : Parcelable.Creator<ServiceCharge> {
            override fun createFromParcel(source: Parcel): ServiceCharge {
                return source.run {
                    ServiceCharge(
                        readDouble(), readDouble(), readDouble(), readDouble(),
                        mutableListOf<Surcharge>().also {
                            repeat(readInt()) { _ ->
                                it.add(Surcharge.CREATOR.createFromParcel(source))
                            }

                        },
                        readDouble(),readDouble()
                    )
                }
            }

            override fun newArray(size: Int): Array<ServiceCharge?> {
                return arrayOfNulls(size)
            }
        }
    }

}
