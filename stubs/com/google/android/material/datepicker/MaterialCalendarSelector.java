// Not a stand-in: reaches MaterialCalendar's package-private toggleVisibleSelector(), which switches
// the calendar between the day grid and the year list, for ActionClickListener's type 2.
package com.google.android.material.datepicker;

public final class MaterialCalendarSelector {

    public static void toggle(MaterialCalendar<?> calendar) {
        calendar.toggleVisibleSelector();
    }
}
