/*
 * Shows a read-only health summary. The constructor inflates a layout into this frame and caches
 * five MyOneLineView rows. initData then fills each row with an icon, a fixed label and the
 * caller's text. It must be called after construction, because it uses the cached rows.
 */
package com.example.admin.ccb.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.example.admin.ccb.R;

public class HealthyHeader extends FrameLayout {
    private MyOneLineView height,weight,blood,diya,bingshi;
    private Context context;

    public HealthyHeader(@NonNull Context context) {
        super(context);
        // The context is stored before init runs, because init inflates with it.
        this.context=context;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_healthy_head, this);
        height=view.findViewById(R.id.healthy_height);
        weight=view.findViewById(R.id.healthy_weight);
        blood=view.findViewById(R.id.healthy_blood);
        diya=view.findViewById(R.id.healthy_diya);
        bingshi=view.findViewById(R.id.healthy_bingshi);
    }

    public void initData(String heightText,String weightText,String bloodText,String diyaText,String bingshiText){
        height.initMine(R.mipmap.height, "身高", heightText, false);
        weight.initMine(R.mipmap.height, "体重", weightText, false);
        blood.initMine(R.mipmap.xueya, "血压（高压）", bloodText, false);
        diya.initMine(R.mipmap.xueya, "血压（低压）", diyaText, false);
        String bingshiName;
        // A null or empty history string shows a fixed placeholder instead of a blank value.
        if (TextUtils.isEmpty(bingshiText)){
            bingshiName="无";
        }else {
            bingshiName=bingshiText;
        }
        bingshi.initMine(R.mipmap.bingshi,"病史",bingshiName , false);
    }
}
