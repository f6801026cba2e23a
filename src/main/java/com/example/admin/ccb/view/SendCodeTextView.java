package com.example.admin.ccb.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * The "send SMS code" text. After a code is sent it stays disabled for 60 seconds, counting down.
 */
public class SendCodeTextView extends AppCompatTextView {

    public SendCodeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void sendCountDownTimer() {
        setEnabled(false);
        new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText((millisUntilFinished + 999) / 1000 + "秒后重发");
            }

            @Override
            public void onFinish() {
                setEnabled(true);
                setText("重新获取");
            }
        }.start();
    }
}
