/*
 * Shows the treasure chest header. Construction inflates the layout into this frame and caches
 * four text views. initData then copies a TreasureChestHead's period, treasure number, array and
 * index into them.
 */
package com.example.admin.ccb.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.admin.ccb.R;
import com.example.admin.ccb.bean.TreasureChestHead;

public class TreasureChestHeader extends FrameLayout {
    private TextView num,cardNum,liezhenNum,nsdkNum;

    /**
     * The code-only constructor calls super directly, while the XML constructors funnel through
     * the three-argument one. Either way, init runs once on every path.
     */
    public TreasureChestHeader(@NonNull Context context) {
        super(context);
        init();
    }

    public TreasureChestHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TreasureChestHeader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
     LayoutInflater.from(getContext()).inflate(R.layout.layout_treasure_chest,this);
     num=findViewById(R.id.treasure_chest_head_num);
        cardNum=findViewById(R.id.treasure_chest_head_card_num);
        liezhenNum=findViewById(R.id.treasure_chest_liezhen_num);
        nsdkNum=findViewById(R.id.treasure_chest_head_nsdk_num);

    }

    public void initData(TreasureChestHead treasureChestHead){
        num.setText(treasureChestHead.getNumberPeriods()+"期");
        cardNum.setText("您的财库号："+treasureChestHead.getTreasureNo());
        liezhenNum.setText(treasureChestHead.getTreasureArray());
        // An index of 0 is treated as not yet drawn and shows a fixed placeholder.
        if (treasureChestHead.getNasdaqIndex()==0){
            nsdkNum.setText("未开奖");
        }else {
            // Appending an empty string passes text to setText, so the number is not read as a
            // string resource id.
            nsdkNum.setText(treasureChestHead.getNasdaqIndex()+"");
        }
    }
}
