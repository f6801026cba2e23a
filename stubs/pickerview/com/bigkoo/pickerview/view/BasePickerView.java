// Stand-in for Android-PickerView's pickers (com.bigkoo.pickerview.view), which no registry
// serves: the dialog both pickers share, a row of NumberPicker wheels with 取消 and 确定.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

public abstract class BasePickerView {
    protected final Context context;
    protected final LinearLayout wheels;
    private final String title;
    private final int submitColor;
    private final int cancelColor;

    protected BasePickerView(Context context, String title, int submitColor, int cancelColor) {
        this.context = context;
        this.title = title;
        this.submitColor = submitColor;
        this.cancelColor = cancelColor;
        wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
    }

    /** Adds a wheel, followed by its unit label when there is one. */
    protected NumberPicker addWheel(String label) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setWrapSelectorWheel(false);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        if (label != null) {
            TextView unit = new TextView(context);
            unit.setText(label);
            wheels.addView(unit);
        }
        return wheel;
    }

    /** Confirmed with 确定: hands the wheels' values on. */
    protected abstract void onSubmit(View v);

    public void show() {
        if (wheels.getParent() != null) {
            ((ViewGroup) wheels.getParent()).removeView(wheels);
        }
        // Each call to show builds a new AlertDialog with 取消 and 确定 as its buttons, unlike
        // Android-PickerView, which by default lays its picker and its own button bar over the
        // activity's content rather than opening a dialog.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(wheels)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        onSubmit(wheels);
                    }
                })
                .show();
        if (submitColor != 0) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(submitColor);
        }
        if (cancelColor != 0) {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(cancelColor);
        }
    }
}
