/*
 * Holds a user's profile as flat mutable fields with direct getters and setters and no validation.
 * The fields are text values such as mobile, email, realName, idCar and cardNumber, plus VIP and
 * state values, expiry data and two double balances. Several values come in pairs: a base field
 * and a matching ...Mc field (vipGrade, ifRealname, isPush, startState, vipType). Setting one does
 * not update its partner. The class is Serializable without a declared serialVersionUID, so the
 * JVM computes one from the class shape. Adding, removing or retyping a field therefore makes
 * earlier serialized forms unreadable.
 */
package com.example.admin.ccb.bean;

import java.io.Serializable;

public class UserInfo implements Serializable{

    private String startState;
    private String vipGrade;
    private String vipGradeMc;
    private String shareCode;
    private String serviceTel;
    private String hint;
    private String vipTypeMc;
    private String regCode;
    private String expireTime;
    private String realName;
    /**
     * Spelled isPushMC, unlike the other ...Mc fields. Its accessors are getIsPushMC and
     * setIsPushMC, so any code that maps fields by name must match this exact spelling.
     */
    private String isPushMC;
    private String ifRealnameMc;
    private String headPic;
    /**
     * isPush, ifRealname and startState are Strings rather than booleans, so tests on them must
     * compare text with equals, not ==.
     */
    private String isPush;
    private String email;
    private String cardNumber;
    private String idCar;
    private String ifRealname;
    /**
     * Declared as Object, unlike the other VIP fields, so it holds whatever type the caller
     * supplies. Readers must check or cast the runtime type.
     */
    private Object vipType;
    private String mobile;
    private String userName;
    /**
     * An int kept apart from expireTime. Nothing here derives one from the other, so they can
     * disagree if only one is set.
     */
    private int expireDay;
    /**
     * Like bingoTicket, held as a double, so sums carry binary rounding. For example, 0.1 + 0.2
     * gives 0.30000000000000004, so a displayed balance may need rounding.
     */
    private double point;
    private double bingoTicket;

    private String startStateMc;

    public String getRegCode() {
        return regCode;
    }

    public String getServiceTel() {
        return serviceTel;
    }

    public void setServiceTel(String serviceTel) {
        this.serviceTel = serviceTel;
    }

    public void setRegCode(String regCode) {
        this.regCode = regCode;
    }

    public double getBingoTicket() {
        return bingoTicket;
    }

    public void setBingoTicket(double bingoTicket) {
        this.bingoTicket = bingoTicket;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getExpireDay() {
        return expireDay;
    }

    public void setExpireDay(int expireDay) {
        this.expireDay = expireDay;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getIdCar() {
        return idCar;
    }

    public void setIdCar(String idCar) {
        this.idCar = idCar;
    }

    public String getIfRealname() {
        return ifRealname;
    }

    public void setIfRealname(String ifRealname) {
        this.ifRealname = ifRealname;
    }

    public String getIfRealnameMc() {
        return ifRealnameMc;
    }

    public void setIfRealnameMc(String ifRealnameMc) {
        this.ifRealnameMc = ifRealnameMc;
    }

    public String getIsPush() {
        return isPush;
    }

    public void setIsPush(String isPush) {
        this.isPush = isPush;
    }

    public String getIsPushMC() {
        return isPushMC;
    }

    public void setIsPushMC(String isPushMC) {
        this.isPushMC = isPushMC;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public double getPoint() {
        return point;
    }

    public void setPoint(double point) {
        this.point = point;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getShareCode() {
        return shareCode;
    }

    public void setShareCode(String shareCode) {
        this.shareCode = shareCode;
    }

    public String getStartState() {
        return startState;
    }

    public void setStartState(String startState) {
        this.startState = startState;
    }

    public String getStartStateMc() {
        return startStateMc;
    }

    public void setStartStateMc(String startStateMc) {
        this.startStateMc = startStateMc;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getVipGrade() {
        return vipGrade;
    }

    public void setVipGrade(String vipGrade) {
        this.vipGrade = vipGrade;
    }

    public String getVipGradeMc() {
        return vipGradeMc;
    }

    public void setVipGradeMc(String vipGradeMc) {
        this.vipGradeMc = vipGradeMc;
    }

    public Object getVipType() {
        return vipType;
    }

    public void setVipType(Object vipType) {
        this.vipType = vipType;
    }

    public String getVipTypeMc() {
        return vipTypeMc;
    }

    public void setVipTypeMc(String vipTypeMc) {
        this.vipTypeMc = vipTypeMc;
    }
}
