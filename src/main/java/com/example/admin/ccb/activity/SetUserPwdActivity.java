/*
 * Displays the "vipCard" extra set by create and closes itself from either button, opening
 * ForgetPwdActivity first only for commit.
 */
package com.example.admin.ccb.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.admin.ccb.R;
import com.example.admin.ccb.base.BaseActivity;

/**
 * Shows the member's card number and offers to set the login password (by SMS code, in
 * ForgetPwdActivity type 2) or to skip.
 */
public class SetUserPwdActivity extends BaseActivity {
    @BindView(R.id.register_pwd_card)
    TextView register_pwd_card;
    @BindView(R.id.register_commit)
    Button register_commit;
    @BindView(R.id.register_commit_skp)
    Button register_commit_skp;

    /**
     * The card string goes in as the "vipCard" extra and is read back unchanged in initView; a
     * null card leaves the TextView empty.
     */
    public static void create(Context context, String vipCard) {
        Intent intent = new Intent(context, SetUserPwdActivity.class);
        intent.putExtra("vipCard", vipCard);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewResource() {
        return R.layout.setpwd_activity;
    }

    @Override
    protected void initView() {
        UpTitle("设置密码");
        register_pwd_card.setText(getIntent().getStringExtra("vipCard"));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initList() {

    }

    @OnClick({R.id.register_commit, R.id.register_commit_skp})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.register_commit:
                // finish follows the start call, so leaving the password screen returns to
                // whatever opened this one, not to this screen.
                ForgetPwdActivity.create(mContext, 2);
                finish();
                break;
            case R.id.register_commit_skp:
                finish();
                break;
        }
    }
}
