// Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview.view), which no
// registry serves: wheels for the year, month, day, hour, minute and second that the type asks
// for, kept inside the range; 确定 hands the date on.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final OnTimeSelectListener listener;
    private final Calendar start;
    private final Calendar end;
    private final int[] values = new int[6];
    private final NumberPicker[] pickers = new NumberPicker[6];

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type,
                          Calendar start, Calendar end, int submitColor, int cancelColor) {
        super(context, null, submitColor, cancelColor);
        this.listener = listener;
        this.start = start;
        this.end = end;
        Calendar now = Calendar.getInstance();
        for (int i = 0; i < 6; i++) {
            values[i] = now.get(FIELDS[i]);
            if (type[i]) {
                final int field = i;
                pickers[i] = addWheel(LABELS[i]);
                pickers[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                        values[field] = newVal - (field == 1 ? 1 : 0);
                        refresh();
                    }
                });
            }
        }
        refresh();
    }

    /** Keeps every field inside the range, given the fields before it, and shows the values. */
    private void refresh() {
        boolean atStart = true, atEnd = true;
        for (int i = 0; i < 6; i++) {
            int min = atStart ? start.get(FIELDS[i]) : (i == 2 ? 1 : 0);
            int max = atEnd ? end.get(FIELDS[i]) : largest(i);
            values[i] = Math.max(min, Math.min(max, values[i]));
            atStart = atStart && values[i] == start.get(FIELDS[i]);
            atEnd = atEnd && values[i] == end.get(FIELDS[i]);
            if (pickers[i] != null) {
                int shown = i == 1 ? 1 : 0; // months are shown from 1
                pickers[i].setMinValue(min + shown);
                pickers[i].setMaxValue(max + shown);
                pickers[i].setValue(values[i] + shown);
            }
        }
    }

    private int largest(int i) {
        if (i == 2) {
            Calendar month = Calendar.getInstance();
            month.clear();
            month.set(values[0], values[1], 1);
            return month.getActualMaximum(Calendar.DAY_OF_MONTH);
        }
        return i == 1 ? 11 : i == 3 ? 23 : 59;
    }

    @Override
    protected void onSubmit(View v) {
        Calendar date = Calendar.getInstance();
        date.clear();
        date.set(values[0], values[1], values[2], values[3], values[4], values[5]);
        listener.onTimeSelect(date.getTime(), v);
    }
}
