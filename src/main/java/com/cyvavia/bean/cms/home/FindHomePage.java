/*
 * Holds the home page result, its categories and content, and lets Android pass it between
 * components as a Parcelable. writeToParcel writes content with writeSerializable and then the
 * category list. The Parcel constructor and readFromParcel read them back in that same order, so
 * changing the order in one place without the others corrupts the read.
 */
package com.cyvavia.bean.cms.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FindHomePage implements Parcelable {

	@SerializedName("categories")
	@Expose
	private List<com.cyvavia.bean.response.pageByUrlResponse.Category> categories = null;
	@SerializedName("content")
	@Expose
	private Content content;


	public List<com.cyvavia.bean.response.pageByUrlResponse.Category> getCategories() {
		return categories;
	}


	public Content getContent() {
		return content;
	}


	public void setCategories(List<com.cyvavia.bean.response.pageByUrlResponse.Category> categories) {
		this.categories = categories;
	}


	public void setContent(Content content) {
		this.content = content;
	}


	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeSerializable(content);
		out.writeList(categories);
	}

	public static final Parcelable.Creator<FindHomePage> CREATOR = new Parcelable.Creator<FindHomePage>() {
		@Override
		public FindHomePage createFromParcel(Parcel in) {
			return new FindHomePage(in);
		}

		@Override
		public FindHomePage[] newArray(int size) {
			return new FindHomePage[size];
		}
	};

	protected FindHomePage(Parcel in) {
		content= (Content) in.readSerializable();
		// A null category list is written as a negative count, so after the round trip categories
		// is an empty list rather than null.
		categories=new ArrayList<>();
		// The Category class loader lets readList recreate elements of app-defined classes.
		in.readList(categories,com.cyvavia.bean.response.pageByUrlResponse.Category.class.getClassLoader());

	}

	public FindHomePage() {

    }

	public void readFromParcel(Parcel in) {
		content= (Content) in.readSerializable();
		categories=new ArrayList<>();
		in.readList(categories,com.cyvavia.bean.response.pageByUrlResponse.Category.class.getClassLoader());

	}

}
