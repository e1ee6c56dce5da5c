/*
 * Card record that Gson fills from the JSON keys named in @SerializedName and that travels between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must handle the
 * fields in the same order, because a Parcel gives values back by position, not by name.
 * isSyncedWithServer has no Gson annotations, but it is still parcelled as the last value.
 */
package com.cyvavia.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CardIOData implements Parcelable {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("card_image")
    @Expose
    private String cardImage;
    @SerializedName("card_thumbnail")
    @Expose
    private String cardThumbnail;
    @SerializedName("card_name")
    @Expose
    private String cardName;
    @SerializedName("card_id")
    @Expose
    private String cardId;
    @SerializedName("card_text")
    @Expose
    private String cardText;
    @SerializedName("artist_signature")
    @Expose
    private String artistSignature;
    @SerializedName("pickup_code")
    @Expose
    private String pickupCode;
    @SerializedName("orientation")
    @Expose
    private String orientation;
    @SerializedName("occasion_code")
    @Expose
    private String occasionCode;
    @SerializedName("occasion_description")
    @Expose
    private String occasionDescription;


    /**
     * It has no Gson annotations. It stays false until setSyncedWithServer is called.
     */
    private boolean isSyncedWithServer;

    /**
     * No-arg constructor for Gson and plain callers; every string starts as null.
     */
    public CardIOData() {
    }


    public String getArtistSignature() {
        return artistSignature;
    }

    public String getCardId() {
        return cardId;
    }

    public String getCardImage() {
        return cardImage;
    }

    public String getCardName() {
        return cardName;
    }

    public String getCardText() {
        return cardText;
    }

    public String getCardThumbnail() {
        return cardThumbnail;
    }

    public String getOccasionCode() {
        return occasionCode;
    }

    public String getOccasionDescription() {
        return occasionDescription;
    }

    public String getOrientation() {
        return orientation;
    }

    public String getPickupCode() {
        return pickupCode;
    }

    public String getStatus() {
        return status;
    }

    public boolean isSyncedWithServer() {
        return isSyncedWithServer;
    }

    public void setArtistSignature(String artistSignature) {
        this.artistSignature = artistSignature;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setCardImage(String cardImage) {
        this.cardImage = cardImage;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCardText(String cardText) {
        this.cardText = cardText;
    }

    public void setCardThumbnail(String cardThumbnail) {
        this.cardThumbnail = cardThumbnail;
    }

    public void setOccasionCode(String occasionCode) {
        this.occasionCode = occasionCode;
    }

    public void setOccasionDescription(String occasionDescription) {
        this.occasionDescription = occasionDescription;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public void setPickupCode(String pickupCode) {
        this.pickupCode = pickupCode;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSyncedWithServer(boolean syncedWithServer) {
        isSyncedWithServer = syncedWithServer;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout. If a field is added here but not in the same place in
        // the Parcel constructor, every later value shifts into the wrong field.
        dest.writeString(this.status);
        dest.writeString(this.cardImage);
        dest.writeString(this.cardThumbnail);
        dest.writeString(this.cardName);
        dest.writeString(this.cardId);
        dest.writeString(this.cardText);
        dest.writeString(this.artistSignature);
        dest.writeString(this.pickupCode);
        dest.writeString(this.orientation);
        dest.writeString(this.occasionCode);
        dest.writeString(this.occasionDescription);
        // Parcel has no boolean write here, so true goes in as 1 and false as 0.
        dest.writeByte(this.isSyncedWithServer ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; a null string written by
     * writeString comes back as null.
     */
    protected CardIOData(Parcel in) {
        this.status = in.readString();
        this.cardImage = in.readString();
        this.cardThumbnail = in.readString();
        this.cardName = in.readString();
        this.cardId = in.readString();
        this.cardText = in.readString();
        this.artistSignature = in.readString();
        this.pickupCode = in.readString();
        this.orientation = in.readString();
        this.occasionCode = in.readString();
        this.occasionDescription = in.readString();
        // Any nonzero byte reads back as true.
        this.isSyncedWithServer = in.readByte() != 0;
    }

    /**
     * Android locates this static CREATOR to rebuild instances; it delegates to the protected
     * Parcel constructor.
     */
    public static final Parcelable.Creator<CardIOData> CREATOR = new Parcelable.Creator<CardIOData>() {
        @Override
        public CardIOData createFromParcel(Parcel source) {
            return new CardIOData(source);
        }

        @Override
        public CardIOData[] newArray(int size) {
            // The array comes back filled with nulls, one slot for each of size.
            return new CardIOData[size];
        }
    };
}
