/*
 * Holds one page of service card bill entries and a total. The fields have getters but no setters,
 * so they can only be filled by reflection, as Gson does.
 */
package com.example.admin.ccb.bean;

import java.util.List;

/**
 * 服务卡账单分页（每次用卡支付的服务）
 */
public class CardOrderBill {
    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One bill entry: the service name and its creation time.
     */
    public static class ListBean {
        private String serviceName;
        private String createdTime;

        public String getServiceName() {
            return serviceName;
        }

        public String getCreatedTime() {
            return createdTime;
        }
    }
}
