/*
 * Describes one lucky-buy betting option: its id, period, count, multiple and two point amounts,
 * each behind a plain getter and setter with no checks. toString prints every field except
 * lucky_buy_id.
 */
package com.example.admin.ccb.bean;

import java.io.Serializable;

/**
 * 幸运购下注表
 */
public class LuckyBuyInfo implements Serializable{
    private int   lucky_buy_id         ; //幸运购id
    private String lucky_buy_qishu      ; //幸运购期数
    /**
     * lucky_buy_number is a String while the neighbouring counts are numbers, so it must be parsed
     * before any arithmetic, and parsing fails on non-numeric text.
     */
    private String lucky_buy_number     ; //幸运购最大人次
    private int   lucky_buy_beishu      ; //幸运购倍数
    /**
     * lucky_buy_jifen is a double while lucky_buy_buy_jifen is an int, so comparing them widens
     * the int to a double; for example, 50 becomes 50.0.
     */
    private double lucky_buy_jifen    ; // 对应花费积分;
    private int   lucky_buy_buy_jifen  ; //对应期数需要购买的积分


    public int getLucky_buy_id() {
        return lucky_buy_id;
    }

    public void setLucky_buy_id(int lucky_buy_id) {
        this.lucky_buy_id = lucky_buy_id;
    }

    public String getLucky_buy_qishu() {
        return lucky_buy_qishu;
    }

    public void setLucky_buy_qishu(String lucky_buy_qishu) {
        this.lucky_buy_qishu = lucky_buy_qishu;
    }

    public String getLucky_buy_number() {
        return lucky_buy_number;
    }

    public void setLucky_buy_number(String lucky_buy_number) {
        this.lucky_buy_number = lucky_buy_number;
    }

    public int getLucky_buy_beishu() {
        return lucky_buy_beishu;
    }

    public void setLucky_buy_beishu(int lucky_buy_beishu) {
        this.lucky_buy_beishu = lucky_buy_beishu;
    }

    public double getLucky_buy_jifen() {
        return lucky_buy_jifen;
    }

    public void setLucky_buy_jifen(double lucky_buy_jifen) {
        this.lucky_buy_jifen = lucky_buy_jifen;
    }

    public int getLucky_buy_buy_jifen() {
        return lucky_buy_buy_jifen;
    }

    public void setLucky_buy_buy_jifen(int lucky_buy_buy_jifen) {
        this.lucky_buy_buy_jifen = lucky_buy_buy_jifen;
    }

    @Override
    public String toString() {
        // lucky_buy_id is not part of this text, so two entries that differ only by id print
        // identically.
        return "LuckyBuyInfo{" +

                "lucky_buy_qishu='" + lucky_buy_qishu + '\'' +
                ", lucky_buy_number=" + lucky_buy_number +
                ", lucky_buy_beishu=" + lucky_buy_beishu +
                ", lucky_buy_jifen=" + lucky_buy_jifen +
                ", lucky_buy_buy_jifen=" + lucky_buy_buy_jifen +
                '}';
    }
}
