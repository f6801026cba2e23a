/*
 * Picker entry that shows name and nests Shi entries, each with a name and a string list.
 */
package com.example.admin.ccb.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class ShengBean implements IPickerViewData {

    public String name;
    public List<Shi> city;

    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class Shi {

        public String name;
        public List<String> area;

    }
}
