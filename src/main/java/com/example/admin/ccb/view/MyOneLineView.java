package com.example.admin.ccb.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.admin.ccb.R;

/**
 * One row of a settings or profile list: icon, title, value on the right, and an arrow when the
 * row leads somewhere.
 */
public class MyOneLineView extends LinearLayout {
    private ImageView icon;
    private TextView title;
    private TextView value;
    private ImageView arrow;

    public MyOneLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_one_line_view, this);
        icon = findViewById(R.id.one_line_icon);
        title = findViewById(R.id.one_line_title);
        value = findViewById(R.id.one_line_value);
        arrow = findViewById(R.id.one_line_arrow);
    }

    public void initMine(int iconRes, String titleText, String valueText, boolean showArrow) {
        icon.setImageResource(iconRes);
        icon.setVisibility(VISIBLE);
        initMineNoicon(iconRes, titleText, valueText, showArrow);
    }

    /** The same row without the icon (iconRes is not shown). */
    public void initMineNoicon(int iconRes, String titleText, String valueText, boolean showArrow) {
        title.setText(titleText);
        value.setText(valueText);
        arrow.setVisibility(showArrow ? VISIBLE : GONE);
    }
}
