/*
 * Confirms a registration by showing the member card number passed in the start intent, then
 * offers two ways on. One button opens the health details form for that card, and the other opens
 * the main screen.
 */
package com.example.admin.ccb.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.example.admin.ccb.MainActivity;
import com.example.admin.ccb.R;
import com.example.admin.ccb.base.BaseActivity;

public class RegisterSuccessActivity extends BaseActivity {
    @BindView(R.id.idcard_num)
    TextView idcard_num;
    @BindView(R.id.idcard_go)
    TextView idcard_go;
    @BindView(R.id.idcard_back)
    TextView idcard_back;
    private String vipCard;

    /**
     * Both extras are put on the intent, but initView reads only vipCard. The token is never used
     * here.
     */
    public static void create(Context context, String vipCard, String token) {
        Intent intent = new Intent(context, RegisterSuccessActivity.class);
        intent.putExtra("vipCard", vipCard);
        intent.putExtra("token", token);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewResource() {
        return R.layout.activity_register_success;
    }

    @Override
    protected void initView() {
        vipCard = getIntent().getStringExtra("vipCard");
        idcard_num.setText(vipCard);
        //填写体检
        idcard_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Here RegisterHealthyActivity.create returns an Intent, and the token passed is
                // empty. This screen is not finished, so back returns to it.
                startActivity(RegisterHealthyActivity.create(mContext, vipCard, ""));
            }
        });
        //跳过进入首页
        idcard_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No finish call, so this screen stays on the back stack under the main screen.
                startActivity(MainActivity.create(mContext));
            }
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initList() {

    }
}
