// Stand-in for Material's MaterialCalendar (obfuscated l_2): R() is its package-private
// toggleVisibleSelector(), which switches the calendar between the day grid and the year list.
package com.google.android.material.datepicker;

import android.view.View;

public class l_2 {
    private final View dayFrame;
    private final View yearFrame;

    public l_2(View dayFrame, View yearFrame) {
        this.dayFrame = dayFrame;
        this.yearFrame = yearFrame;
    }

    public final void R() {
        boolean showYears = yearFrame.getVisibility() != View.VISIBLE;
        yearFrame.setVisibility(showYears ? View.VISIBLE : View.GONE);
        dayFrame.setVisibility(showYears ? View.GONE : View.VISIBLE);
    }
}
