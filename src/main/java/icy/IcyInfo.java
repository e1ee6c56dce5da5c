package icy;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.MediaMetadata;

import util.ByteUtil;

import metadata.Metadata;

import java.util.Arrays;

/**
 * ICY in-stream message metadata.
 */
@SuppressWarnings("deprecation")
@Deprecated
public final class IcyInfo implements Metadata.Entry {

  public final String url;

  public final String title;

  public final byte[] rawMetadata;

  /**
   * Constructs a new instance.
   *
   * @param rawMetadata The raw metadata.
   * @param title The parsed stream title, or null if the tag was not found.
   * @param url The parsed URL, null if the tag was not found.
   */
  public IcyInfo(byte[] rawMetadata, String title, String url) {
    this.rawMetadata = rawMetadata;
    this.title = title;
    this.url = url;
  }

  /** Constructs an instance by reading from a {@link Parcel}. */
  public IcyInfo(Parcel in) {
    // Read order must match writeToParcel: bytes, title, URL. A null array read from the parcel is
    // rejected here.
    this.rawMetadata = ByteUtil.checkNotNull(in.createByteArray());
    this.title = in.readString();
    this.url = in.readString();
  }

  @Override
  public void populateMediaMetadata(MediaMetadata.Builder builder) {
    // Only the title is offered to the builder; a null title leaves the builder untouched, and the
    // URL is never passed on.
    if (title != null) {
      builder.setTitle(title);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // This field order is the contract the Parcel constructor relies on; changing one side breaks
    // the other.
    dest.writeByteArray(rawMetadata);
    dest.writeString(title);
    dest.writeString(url);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }

    IcyInfo other = (IcyInfo) obj;
    // Only the raw bytes count, so entries with equal bytes are equal even when their titles or
    // URLs differ.
    return Arrays.equals(rawMetadata, other.rawMetadata);
  }

  @Override
  public int hashCode() {
    // Hashes the same bytes that equals compares, keeping the two consistent.
    return Arrays.hashCode(rawMetadata);
  }

  @Override
  public String toString() {
    return String.format(
        "ICY: title=\"%s\", url=\"%s\", rawMetadata.length=\"%s\"",
        title, url, rawMetadata.length);
  }

  public static final Parcelable.Creator<IcyInfo> CREATOR =
      new Parcelable.Creator<IcyInfo>() {

        @Override
        public IcyInfo createFromParcel(Parcel in) {
          return new IcyInfo(in);
        }

        @Override
        public IcyInfo[] newArray(int size) {
          return new IcyInfo[size];
        }
      };
}
