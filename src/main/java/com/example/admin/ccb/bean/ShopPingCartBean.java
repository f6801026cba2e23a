/*
 * Three-level nesting of public-field records: a list of ShopBean, each with a selection flag, a
 * shopName used as its picker text, and a list of CarListBean items.
 */
package com.example.admin.ccb.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class ShopPingCartBean {
    public List<ShopBean> shopList;

    public static class  ShopBean implements IPickerViewData{
        public boolean isSelectShop;
        public String shopName;
        public List<CarListBean> carList;

        @Override
        public String getPickerViewText() {
            return shopName;
        }

        public static class CarListBean{
            public boolean isSelectGoods;
            public String title;
            /**
             * icon is a boxed Integer that starts null, so unboxing it before it is set throws
             * NullPointerException.
             */
            public  Integer icon;
        }
    }
}
