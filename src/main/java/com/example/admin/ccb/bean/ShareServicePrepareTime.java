/*
 * Serializable holder that pairs an address object with two forms of a time list: a plain String
 * array, and a list of nested timeList entries that each hold a time string and a check flag.
 */
package com.example.admin.ccb.bean;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class ShareServicePrepareTime implements Serializable {
    /**
     * address is public while the other fields are private, so it can be read and written directly
     * as well as through its accessors.
     */
    public AddAddress address;
    private String[] timeList;
    private List<timeList> list;

    public AddAddress getAddress() {
        return address;
    }

    public void setAddress(AddAddress address) {
        this.address = address;
    }

    /**
     * These accessors are named getTimeLists and setTimeLists but read and write the field
     * timeList; the array they return is the stored one, so writes into it change this object.
     */
    public String[] getTimeLists() {
        return timeList;
    }

    public void setTimeLists(String[] timeLists) {
        this.timeList = timeLists;
    }

    public List<timeList> getList() {
        return list;
    }

    public void setList(List<timeList> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "ShareServicePrepareTime{" +
                "address=" + address +
                ", timeLists=" + Arrays.toString(timeList) +
                ", list=" + list +
                '}';
    }

    public static class timeList implements Serializable {
        private boolean isCheck;
        private String time;

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        /**
         * Prints only time; isCheck is left out of the output.
         */
        @Override
        public String toString() {
            return "timeList{" +
                    "time='" + time + '\'' +
                    '}';
        }
    }
}
