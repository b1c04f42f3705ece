/*
 * Callback given to CalendarDialog that receives a chosen date as strings.
 */
package com.tellatec.talnonor.utils;

public interface DateSelectListener {

    void onDateSelected(String selectedDate, String selectedYear, String selectedMonth, String selectedDay);

}
