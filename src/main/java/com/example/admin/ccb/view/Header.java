package com.example.admin.ccb.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.admin.ccb.R;

/**
 * Title bar of the screens: back button (finishes the screen), title, and a right space with a
 * text that shows only after showRightSpace(true). White unless the layout or setBackground gives
 * another colour.
 */
public class Header extends RelativeLayout {
    private ImageView leftButton;
    private TextView leftText;
    private TextView title;
    private View rightSpace;
    private TextView rightTextView;

    public Header(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_header, this);
        leftButton = findViewById(R.id.header_left);
        leftText = findViewById(R.id.header_left_text);
        title = findViewById(R.id.header_title);
        rightSpace = findViewById(R.id.header_right_space);
        rightTextView = findViewById(R.id.header_right_text);
        if (getBackground() == null) {
            setBackground(R.color.white);
        }
        leftButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) getContext()).finish();
            }
        });
    }

    public TextView getTitle() {
        return title;
    }

    public ImageView getLeftButton() {
        return leftButton;
    }

    /** Also keeps the back button's word readable: white on a dark colour. */
    public void setBackground(int colorRes) {
        int color = ContextCompat.getColor(getContext(), colorRes);
        setBackgroundColor(color);
        if (ColorUtils.calculateLuminance(color) < 0.5) {
            leftText.setTextColor(Color.WHITE);
        }
    }

    public void showRightSpace(boolean show) {
        rightSpace.setVisibility(show ? VISIBLE : GONE);
    }

    public View getRightSpace() {
        return rightSpace;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }
}
