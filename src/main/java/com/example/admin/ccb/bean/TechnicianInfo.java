/*
 * Holds a technician's profile and application: audit state, head and certificate images, applied
 * grade label, identity and contact details, a split address, a type remark, an account balance
 * and a rating. Being Serializable, the whole profile can be written out as one object, and since
 * every field is a primitive or a String, no field blocks serialization. No serialVersionUID is
 * declared, so any field change alters the derived id and older serialized profiles fail to load.
 */
package com.example.admin.ccb.bean;

import java.io.Serializable;

/**
 * 技师信息，auditState：00 未申请，01 审核中，02 审核通过，03 审核未通过
 */
public class TechnicianInfo implements Serializable {
    private int id;
    /**
     * A two-digit code kept as a String so the leading zero survives. Compare it with equals, not
     * ==, and because it is null until set, call equals on the literal, as in
     * "02".equals(auditState).
     */
    private String auditState;
    private String headPic;
    private String certificateImg;
    private String applicantGradeMc;
    private String realName;
    /**
     * Identity number kept as text, so leading zeros survive.
     */
    private String idCard;
    private String email;
    private String mobile;
    private String province;
    private String city;
    private String area;
    private String receiverAddress;
    private String typeRemark;
    /**
     * Balance as a double; round before display, since for example 0.1 + 0.2 yields
     * 0.30000000000000004.
     */
    private double accountMoney;
    /**
     * A float, which is less precise than the double used for money fields; it matches the float
     * score in Technicina's items.
     */
    private float commentScore;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAuditState() {
        return auditState;
    }

    public void setAuditState(String auditState) {
        this.auditState = auditState;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getCertificateImg() {
        return certificateImg;
    }

    public void setCertificateImg(String certificateImg) {
        this.certificateImg = certificateImg;
    }

    public String getApplicantGradeMc() {
        return applicantGradeMc;
    }

    public void setApplicantGradeMc(String applicantGradeMc) {
        this.applicantGradeMc = applicantGradeMc;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public String getTypeRemark() {
        return typeRemark;
    }

    public void setTypeRemark(String typeRemark) {
        this.typeRemark = typeRemark;
    }

    public double getAccountMoney() {
        return accountMoney;
    }

    public void setAccountMoney(double accountMoney) {
        this.accountMoney = accountMoney;
    }

    public float getCommentScore() {
        return commentScore;
    }

    public void setCommentScore(float commentScore) {
        this.commentScore = commentScore;
    }
}
