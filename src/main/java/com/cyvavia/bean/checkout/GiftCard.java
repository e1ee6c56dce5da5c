package com.cyvavia.bean.checkout;

import java.io.Serializable;

/**
 * Serializable so it can be written and read with Java serialization. All fields are strings, so
 * balances and amounts are kept as text and never parsed here.
 */
public class GiftCard implements Serializable{
    /**
     * Changing this value makes instances serialized earlier fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    private String authCode;
    private String cardNumber;
    private String currentBalance;
    private String giftCardId;
    /**
     * No relation is checked between currentBalance, redemBalance and transactionAmount. Each is
     * stored exactly as set.
     */
    private String redemBalance;
    private String securityCode;
    private String transactionAmount;
    private String txRefNum;
    
    /**
     * getAuthCode
     * @return the authCode
     */
    public String getAuthCode() {
        return authCode;
    }
    
    /**
     * getCardNumber
     * @return the cardNumber
     */
    public String getCardNumber() {
        return cardNumber;
    }
    
    /**
     * getCurrentBalance
     * @return the currentBalance
     */
    public String getCurrentBalance() {
        return currentBalance;
    }
    
    public String getGiftCardId() {
        return giftCardId;
    }

    /**
     * getRedemBalance
     * @return the redemBalance
     */
    public String getRedemBalance() {
        return redemBalance;
    }
    
    /**
     * getSecurityCode
     * @return the securityCode
     */
    public String getSecurityCode() {
        return securityCode;
    }
    
    /**
     * getTransactionAmount
     * @return the transactionAmount
     */
    public String getTransactionAmount() {
        return transactionAmount;
    }
    
    /**
     * getTxRefNum
     * @return the txRefNum
     */
    public String getTxRefNum() {
        return txRefNum;
    }
    
    /**
     * setAuthCode
     * @param authCode the authCode to set
     */
    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }
    
    /**
     * setCardNumber
     * @param cardNumber the cardNumber to set
     */
    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }
    
    /**
     * setCurrentBalance
     * @param currentBalance the currentBalance to set
     */
    public void setCurrentBalance(String currentBalance) {
        this.currentBalance = currentBalance;
    }
    
    public void setGiftCardId(String giftCardId) {
        this.giftCardId = giftCardId;
    }

    /**
     * setRedemBalance
     * @param redemBalance the redemBalance to set
     */
    public void setRedemBalance(String redemBalance) {
        this.redemBalance = redemBalance;
    }
    
    /**
     * setSecurityCode
     * @param securityCode the securityCode to set
     */
    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }
    
    /**
     * setTransactionAmount
     * @param transactionAmount the transactionAmount to set
     */
    public void setTransactionAmount(String transactionAmount) {
        this.transactionAmount = transactionAmount;
    }
    
    /**
     * setTxRefNum
     * @param txRefNum the txRefNum to set
     */
    public void setTxRefNum(String txRefNum) {
        this.txRefNum = txRefNum;
    }
}
