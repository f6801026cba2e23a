/*
 * Drives a points purchase form. bindDatas fills a spinner with multiple tiers, and the selected
 * tier times the typed multiple sets the cost that is shown and sent. Picking a tier limits the
 * number field's length and reruns the cost check. Editing the multiple reruns it too, and clears
 * the field when the cost exceeds the balance. The buy button checks both inputs, then packs the
 * price, tier id, period and balance into a LuckyBuyInfo and opens LuckBuyActivity.
 */
package com.example.admin.ccb.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.admin.ccb.R;
import com.example.admin.ccb.activity.LuckBuyActivity;
import com.example.admin.ccb.bean.LuckyBuyInfo;
import com.example.admin.ccb.bean.LuckyGuessList;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import www.ccb.com.common.utils.ToastUtils;

public class LuckyHeader extends FrameLayout{
    private TextView mPeriod;
    private Spinner mDigit;
    private EditText mNumber,mMultiple;
    private TextView mContent;
    private  View mBuy;
    /**
     * Tier list from the last bindDatas call. Spinner positions index into it, so it must stay in
     * step with the adapter.
     */
    List<LuckyGuessList.BgLuckyMultipleListBean> luckyMultipleListBeans;
    /**
     * Cost in points from the last all-digit multiple. It keeps its old value, or 0, when the
     * field is cleared.
     */
    private int price;
    private Context context;
    /**
     * Point balance passed to bindDatas, which each computed cost is compared against.
     */
    private double jifen;
    /**
     * Id of the selected tier, set in onItemSelected and sent with the purchase.
     */
    private int id;

    public LuckyHeader(@NonNull Context context) {
        this(context,null);
        this.context=context;
    }

    public LuckyHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
        this.context=context;
    }

    public LuckyHeader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.lucky_head,this);
        mPeriod = findViewById(R.id.period);
        mDigit = findViewById(R.id.digit);
        mNumber = findViewById(R.id.number);
        mMultiple = findViewById(R.id.multiple);
        mBuy = findViewById(R.id.buy);
        mContent = findViewById(R.id.content);

    }

    public void bindDatas(List<LuckyGuessList.BgLuckyMultipleListBean> bgLuckyMultipleList,String newestPeriods,double Jifen){
        luckyMultipleListBeans=bgLuckyMultipleList;
        jifen=Jifen;
        mPeriod.setText(newestPeriods+"期");
        mDigit.setAdapter(new LuckHeaderAdapter(bgLuckyMultipleList));

        mDigit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The cast holds because getView returns a TextView showing the guess number. That
                // text is parsed as a digit count: "3" gives a 3-digit hint and a 3-character
                // length limit.
                TextView txt =(TextView) view;
                mNumber.setHint("输入"+txt.getText()+"位购买号码");
                mNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.valueOf(txt.getText().toString()))});
                id = luckyMultipleListBeans.get(i).getId();
                // Reruns the multiple check so the shown cost follows the new tier's rate without
                // retyping.
                editclick.afterTextChanged(mMultiple.getText());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        mMultiple.addTextChangedListener(editclick);
        mBuy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both fields are checked after trimming, so input made only of whitespace counts
                // as empty.
                if (TextUtils.isEmpty(mNumber.getText().toString().trim())){
                    ToastUtils.makeText(getContext(),"请输入购买号码");
                }else if (TextUtils.isEmpty(mMultiple.getText().toString().trim())){
                    ToastUtils.makeText(getContext(),"请输入购买倍数");

                }else {
                    LuckyBuyInfo luckyBuyInfo=new LuckyBuyInfo();
                    luckyBuyInfo.setLucky_buy_beishu(Integer.valueOf(mMultiple.getText().toString().trim()));
                    // Sends the price the watcher computed last.
                    luckyBuyInfo.setLucky_buy_buy_jifen(price);
                    luckyBuyInfo.setLucky_buy_jifen(Jifen);
                    luckyBuyInfo.setLucky_buy_number(mNumber.getText().toString().trim());
                    luckyBuyInfo.setLucky_buy_qishu(newestPeriods);
                    luckyBuyInfo.setLucky_buy_id(id);
                    LuckBuyActivity.create(context,luckyBuyInfo);
                }
            }
        });
    }

    private TextWatcher editclick = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

    public void afterTextChanged(Editable editable) {
        String multiple = mMultiple.getText().toString();
        // An empty multiple leaves the cost text and price unchanged. This also covers the
        // re-entry caused by clearing the field below.
        if (multiple.length() >= 1) {
            Pattern p = Pattern.compile("[0-9]*");
            Matcher m = p.matcher(multiple);
            // Only the point rate is cast to int before multiplying. With rate 20, multiple "6"
            // and balance 100, the cost is 120 > 100, so the toast shows and the field is cleared.
            if (m.matches() && (int)luckyMultipleListBeans.get(mDigit.getSelectedItemPosition()).getUsePoint()*Double.valueOf(multiple)>jifen){
                ToastUtils.showToast("积分不足");
                mMultiple.setText("");
            }else if(m.matches()) {
                // The same rate times the multiple, such as 20 × 4 = 80, is shown as the total
                // cost.
                price =(int)luckyMultipleListBeans.get(mDigit.getSelectedItemPosition()).getUsePoint()*Integer.valueOf(mMultiple.getText().toString());
                mContent.setText("共需"+price+"积分");
            } else {
                // Text that is not all digits blanks the cost line but keeps the earlier price.
                mContent.setText("");
            }
        }
    }


};
    private class LuckHeaderAdapter extends BaseAdapter{
        private List<LuckyGuessList.BgLuckyMultipleListBean> bgLuckyMultipleList;

        public LuckHeaderAdapter(List<LuckyGuessList.BgLuckyMultipleListBean> bgLuckyMultipleList) {
            this.bgLuckyMultipleList = bgLuckyMultipleList;
        }

        @Override
        public int getCount() {
            return bgLuckyMultipleList.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the position, not the bean; beans are looked up by position in the list
            // instead.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Builds a new centered row 35dp high on every call, without reusing the passed-in
            // view.
            ViewGroup.LayoutParams lp=new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtil.dip2px(context,35));
            TextView text=new TextView(getContext());
            text.setLayoutParams(lp);
            text.setGravity(Gravity.CENTER);
            text.setText(bgLuckyMultipleList.get(i).getGuessNum());
            return text;
        }
    }
}
