/*
 * Stand-in replacement of Android-PickerView's TimePickerView (no registry serves the 3.x library).
 * Written from this project's callers.
 */
package com.bigkoo.pickerview;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * A date picker (the system's date dialog) within the range set, opening at the date set or the
 * last one picked. OK reports the picked day to the OnTimeSelectListener.
 */
public class TimePickerView {
    private Context context;
    private OnTimeSelectListener timeSelectListener;
    private Calendar date;
    private Calendar startDate;
    private Calendar endDate;

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private TimePickerView(Builder builder) {
        context = builder.context;
        timeSelectListener = builder.timeSelectListener;
        date = builder.date == null ? Calendar.getInstance() : (Calendar) builder.date.clone();
        startDate = builder.startDate;
        endDate = builder.endDate;
    }

    public void show() {
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                date.set(year, month, dayOfMonth);
                timeSelectListener.onTimeSelect(date.getTime(), view);
            }
        }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        if (startDate != null) {
            dialog.getDatePicker().setMinDate(startDate.getTimeInMillis());
        }
        if (endDate != null) {
            dialog.getDatePicker().setMaxDate(endDate.getTimeInMillis());
        }
        dialog.show();
    }

    /**
     * Builds the picker. The wheel's look (shown fields, labels, colours, text size) is the system
     * dialog's own, so those settings are accepted and not kept.
     */
    public static class Builder {
        private Context context;
        private OnTimeSelectListener timeSelectListener;
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.timeSelectListener = listener;
        }

        /**
         * Unlike the library, where this array turns the year, month, day, hour, minute and second
         * wheels on or off, only a date can be picked here. The reported Date keeps the time of
         * day of the opening date.
         */
        public Builder setType(boolean[] type) {
            return this;
        }

        public Builder setLabel(String labelYear, String labelMonth, String labelDay, String labelHours,
                                String labelMins, String labelSeconds) {
            return this;
        }

        public Builder isCenterLabel(boolean isCenterLabel) {
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            return this;
        }

        public Builder setTextColorCenter(int textColorCenter) {
            return this;
        }

        public Builder setCancelColor(int textColorCancel) {
            return this;
        }

        public Builder setSubmitColor(int textColorConfirm) {
            return this;
        }

        public Builder setBackgroundId(int backgroundId) {
            return this;
        }

        public Builder setContentSize(int textSizeContent) {
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
