package com.applandeo.materialcalendarview;

import android.widget.ImageView;

/**
 * Stand-in for the app's build of material-calendar-view (com.applandeo:material-calendar-view): the loader that
 * puts the holiday logo at its path into an ImageView (its name is the one the code uses).
 */
public interface j_2 {
    void a(String holidayLogoPath, ImageView imageView);
}
