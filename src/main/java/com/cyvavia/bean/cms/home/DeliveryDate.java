/*
 * Maps delivery date settings from JSON: a label, whether to show a calendar, how many dates to
 * list, and cutoff times per weekday held in the nested TodayCutOffTime type. Each field is read
 * from the snake_case key in its annotation.
 */
package com.cyvavia.bean.cms.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DeliveryDate implements Serializable{
	@SerializedName("label")
	@Expose
	private String label;
	/**
	 * Primitive, so a missing show_calendar key leaves it false instead of null.
	 */
	@SerializedName("show_calendar")
	@Expose
	private boolean showCalendar;
	/**
	 * Primitive int, so a missing key leaves it 0, and no value tells an absent key from an
	 * explicit zero.
	 */
	@SerializedName("number_of_dates_to_show")
	@Expose
	private int numberOfDatesToShow;
	/**
	 * Null when the JSON omits the key; each element pairs one cutoff time string with the
	 * weekdays it covers.
	 */
	@SerializedName("today_cut_off_time")
	@Expose
	private List<TodayCutOffTime> todayCutOffTime = null;

	/**
	 * @return The label
	 */
	public String getLabel() {
		return label;
	}

	/**
	 * @param label The label
	 */
	public void setLabel(String label) {
		this.label = label;
	}

	/**
	 * @return The showCalendar
	 */
	public boolean isShowCalendar() {
		return showCalendar;
	}

	/**
	 * @param showCalendar The show_calendar
	 */
	public void setShowCalendar(boolean showCalendar) {
		this.showCalendar = showCalendar;
	}

	/**
	 * @return The numberOfDatesToShow
	 */
	public int getNumberOfDatesToShow() {
		return numberOfDatesToShow;
	}

	/**
	 * @param numberOfDatesToShow The number_of_dates_to_show
	 */
	public void setNumberOfDatesToShow(int numberOfDatesToShow) {
		this.numberOfDatesToShow = numberOfDatesToShow;
	}

	/**
	 * @return The todayCutOffTime
	 */
	public List<TodayCutOffTime> getTodayCutOffTime() {
		return todayCutOffTime;
	}

	/**
	 * @param todayCutOffTime The today_cut_off_time
	 */
	public void setTodayCutOffTime(List<TodayCutOffTime> todayCutOffTime) {
		this.todayCutOffTime = todayCutOffTime;
	}

	/**
	 * Non-static, so an instance made with new needs an enclosing DeliveryDate; the cutoff time is
	 * kept as the raw JSON string with no parsing here.
	 */
	public class TodayCutOffTime implements Serializable {

	    @SerializedName("cutoff_time")
	    @Expose
	    private String cutoffTime;
	    @SerializedName("days_of_week")
	    @Expose
	    private List<String> daysOfWeek = null;

	    /**
	     * @return The cutoffTime
	     */
	    public String getCutoffTime() {
	        return cutoffTime;
	    }

	    /**
	     * @param cutoffTime The cutoff_time
	     */
	    public void setCutoffTime(String cutoffTime) {
	        this.cutoffTime = cutoffTime;
	    }

	    /**
	     * @return The daysOfWeek
	     */
	    public List<String> getDaysOfWeek() {
	        return daysOfWeek;
	    }

	    /**
	     * @param daysOfWeek The days_of_week
	     */
	    public void setDaysOfWeek(List<String> daysOfWeek) {
	        this.daysOfWeek = daysOfWeek;
	    }

	}

}
