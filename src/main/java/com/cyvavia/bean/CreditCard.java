package com.cyvavia.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A payment card: a saved card of the customer's wallet as the checkout service lists it (its number masked but for
 * the last four digits), or one just entered, whose number is the tokenizer's token.
 */
public class CreditCard implements Serializable {

    @SerializedName("cardNumber")
    private String cardNumber;
    @SerializedName("lastFourDigits")
    private String lastFour;
    @SerializedName("expiryDate")
    private String cardExpiryDate;
    @SerializedName("cardHolderName")
    private String nameOnCard;
    @SerializedName("cardType")
    private String cardType;
    @SerializedName("payType")
    private String cardTypeCode;
    @SerializedName("walletId")
    private String walletId;

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setLastFour(String lastFour) {
        this.lastFour = lastFour;
    }

    public String getCardExpiryDate() {
        return cardExpiryDate;
    }

    public void setCardExpiryDate(String cardExpiryDate) {
        this.cardExpiryDate = cardExpiryDate;
    }

    public String getNameOnCard() {
        return nameOnCard;
    }

    public void setNameOnCard(String nameOnCard) {
        this.nameOnCard = nameOnCard;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCardTypeCode(String cardTypeCode) {
        this.cardTypeCode = cardTypeCode;
    }

    public String getWalletId() {
        return walletId;
    }
}
