/*
 * Builds a date picker dialog in code from three NumberPicker wheels, configured through the
 * nested Builder. The constructor seeds the wheels from the Builder's selected values. It then
 * calls limit() whenever the year or month changes, so the month and day ranges never run past the
 * Builder's max date or the month's real length. Pressing either button dismisses first and then
 * calls the listener, which may be null. The OK result is the wheels' actual values, not indices.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * 年月日滚轮选择弹窗；选中项按下标设置（0 为 1 年 / 1 月 / 1 日），不晚于 max 日期
 */
public class DateWheelDialog extends Dialog {

    public interface OnDateSelectedListener {
        void onDateSelected(int[] selectDate);

        void onCancel();
    }

    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;
    private final Builder builder;

    private DateWheelDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        Context context = builder.context;
        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        yearPicker = new NumberPicker(context);
        monthPicker = new NumberPicker(context);
        dayPicker = new NumberPicker(context);
        wheels.addView(yearPicker);
        wheels.addView(monthPicker);
        wheels.addView(dayPicker);
        yearPicker.setMinValue(1900);
        yearPicker.setMaxValue(builder.maxYear);
        // The year shown is selectedYear + 1 clamped to 1900..maxYear; for example, selectedYear
        // 2023 with maxYear 2024 gives 2024, and 1000 gives 1900.
        yearPicker.setValue(Math.max(1900, Math.min(builder.selectedYear + 1, builder.maxYear)));
        monthPicker.setMinValue(1);
        dayPicker.setMinValue(1);
        // limit() runs before the month is set so the month wheel already has its upper bound, and
        // again after it so the day bound matches that month. For example, with max 2024-05-20 and
        // year 2024, months stop at 5, and month 5 caps days at 20.
        limit();
        monthPicker.setValue(builder.selectedMonth + 1);
        limit();
        dayPicker.setValue(builder.selectedDay + 1);
        // Day changes need no listener because the day never affects the other wheels' ranges.
        yearPicker.setOnValueChangedListener((p, o, n) -> limit());
        monthPicker.setOnValueChangedListener((p, o, n) -> limit());

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.CENTER);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> {
            dismiss();
            if (builder.listener != null) builder.listener.onCancel();
        });
        Button ok = new Button(context);
        ok.setText("确定");
        ok.setOnClickListener(v -> {
            dismiss();
            if (builder.listener != null) {
                // The month here is 1-based and the year is the calendar year, for example {2024,
                // 2, 29}.
                builder.listener.onDateSelected(new int[]{yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue()});
            }
        });
        buttons.addView(cancel);
        buttons.addView(ok);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(wheels);
        root.addView(buttons);
        setContentView(root);
    }

    /** 月、日的范围随年月变化，且不超过最大日期 */
    private void limit() {
        boolean lastYear = yearPicker.getValue() == builder.maxYear;
        monthPicker.setMaxValue(lastYear ? builder.maxMonth : 12);
        Calendar calendar = Calendar.getInstance();
        // The day is fixed at 1 so that a current day-of-month such as 31 cannot roll the calendar
        // into the next month before getActualMaximum reads the length; February 2024 yields 29.
        calendar.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        dayPicker.setMaxValue(lastYear && monthPicker.getValue() == builder.maxMonth ? Math.min(days, builder.maxDay) : days);
    }

    public static class Builder {
        private final Context context;
        private OnDateSelectedListener listener;
        private int selectedYear;
        private int selectedMonth;
        private int selectedDay;
        /**
         * The defaults allow any date up to the end of the current year: month 12, day 31.
         */
        private int maxYear = Calendar.getInstance().get(Calendar.YEAR);
        private int maxMonth = 12;
        private int maxDay = 31;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setOnDateSelectedListener(OnDateSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setSelectedYear(int index) {
            selectedYear = index;
            return this;
        }

        public Builder setSelectedMonth(int index) {
            selectedMonth = index;
            return this;
        }

        public Builder setSelectedDay(int index) {
            selectedDay = index;
            return this;
        }

        public Builder setMaxYear(int maxYear) {
            this.maxYear = maxYear;
            return this;
        }

        public Builder setMaxMonth(Integer maxMonth) {
            this.maxMonth = maxMonth;
            return this;
        }

        public Builder setMaxDay(Integer maxDay) {
            this.maxDay = maxDay;
            return this;
        }

        public DateWheelDialog build() {
            return new DateWheelDialog(this);
        }
    }
}
