/*
 * Holds the fields of a registration submission, which the inherited toJson turns into JSON, so
 * each field name below becomes a JSON key exactly as written; for example, u_mobile is sent as
 * "u_mobile". Gson's default settings drop String fields left null, while the int fields are
 * always sent. Implementing Serializable lets a filled-in instance be written out whole as well as
 * sent as JSON.
 */
package com.zalbelia.tealeaf.network.request;

import java.io.Serializable;

public class RegisterRequest extends BaseRequest implements Serializable {
	/**
	 * Fixed version tag for Java serialization; changing it makes previously serialized instances
	 * unreadable.
	 */
	private static final long serialVersionUID = 1L;

	private String u_mobile;// 注册手机号
	/**
	 * Primitive, so it can never be left out of the JSON: an unset value goes out as 0.
	 */
	private int u_type;
	private String u_password;// 密码
	private String u_systemNo;
	private String d_name;
	private String d_address;
	private String d_cityId;
	private String d_provinceId;
	private String d_districtId;
	private String d_email;// 邮箱
	/**
	 * Like u_type, an unset value is sent as 0 in the request body.
	 */
	private int d_type;
	private String d_idNumber;// 身份证号
	private String d_invite;// 邀请码
	private String d_tradingPassword;// 交易密码
	private String d_idPhoto;// 身份照片
	
	private String d_emergencyContact;// 紧急联系人
	private String d_emergencyPhone;// 紧急联系电话
	
	private String bankPhoto;//银行卡照片
	
	/**
	 * Accessors for fields declared further down; they are plain get/set pairs with no checks.
	 */
	public String getMsgCode() {
		return msgCode;
	}

	public void setMsgCode(String msgCode) {
		this.msgCode = msgCode;
	}

	public String getMessageCode() {
		return messageCode;
	}

	public void setMessageCode(String messageCode) {
		this.messageCode = messageCode;
	}

	public String getAccountName() {
		return accountName;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	/**
	 * Declared after the accessors that use them; Java allows this, and Gson serializes these
	 * fields the same as those at the top.
	 */
	private String msgCode;//验证码
	/**
	 * A separate key from msgCode; both are serialized independently, and setting one does not
	 * fill the other.
	 */
	private String messageCode;
	
	/**
	 * address and name are distinct from d_address and d_name and go out under their own keys.
	 */
	private String address;
	private String name;
	
	/**
	 * These, like bankPhoto, are plain strings sent under their own names; none is checked or
	 * formatted here.
	 */
	private String account;
	private String bankName;
	private String accountName;
	

	public String getU_mobile() {
		return u_mobile;
	}

	public void setU_mobile(String u_mobile) {
		this.u_mobile = u_mobile;
	}

	public int getU_type() {
		return u_type;
	}

	public void setU_type(int u_type) {
		this.u_type = u_type;
	}

	public String getU_password() {
		return u_password;
	}

	public void setU_password(String u_password) {
		this.u_password = u_password;
	}

	public String getU_systemNo() {
		return u_systemNo;
	}

	public void setU_systemNo(String u_systemNo) {
		this.u_systemNo = u_systemNo;
	}

	public String getD_name() {
		return d_name;
	}

	public void setD_name(String d_name) {
		this.d_name = d_name;
	}

	public String getD_address() {
		return d_address;
	}

	public void setD_address(String d_address) {
		this.d_address = d_address;
	}

	public String getD_cityId() {
		return d_cityId;
	}

	public void setD_cityId(String d_cityId) {
		this.d_cityId = d_cityId;
	}

	public String getD_provinceId() {
		return d_provinceId;
	}

	public void setD_provinceId(String d_provinceId) {
		this.d_provinceId = d_provinceId;
	}

	public String getD_districtId() {
		return d_districtId;
	}

	public void setD_districtId(String d_districtId) {
		this.d_districtId = d_districtId;
	}

	public String getD_email() {
		return d_email;
	}

	public void setD_email(String d_email) {
		this.d_email = d_email;
	}

	public int getD_type() {
		return d_type;
	}

	public void setD_type(int d_type) {
		this.d_type = d_type;
	}

	public String getD_idNumber() {
		return d_idNumber;
	}

	public void setD_idNumber(String d_idNumber) {
		this.d_idNumber = d_idNumber;
	}

	public String getD_invite() {
		return d_invite;
	}

	public void setD_invite(String d_invite) {
		this.d_invite = d_invite;
	}

	public String getD_tradingPassword() {
		return d_tradingPassword;
	}

	public void setD_tradingPassword(String d_tradingPassword) {
		this.d_tradingPassword = d_tradingPassword;
	}

	public String getD_idPhoto() {
		return d_idPhoto;
	}

	public void setD_idPhoto(String d_idPhoto) {
		this.d_idPhoto = d_idPhoto;
	}

	public String getD_emergencyContact() {
		return d_emergencyContact;
	}

	public void setD_emergencyContact(String d_emergencyContact) {
		this.d_emergencyContact = d_emergencyContact;
	}

	public String getD_emergencyPhone() {
		return d_emergencyPhone;
	}

	public void setD_emergencyPhone(String d_emergencyPhone) {
		this.d_emergencyPhone = d_emergencyPhone;
	}

	public String getBankPhoto() {
		return bankPhoto;
	}

	public void setBankPhoto(String bankPhoto) {
		this.bankPhoto = bankPhoto;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	
	

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	@Override
	public String toString() {
		// Lists every field in the form "RegisterRequest [u_mobile=..., ...]"; a null field prints
		// as the text null because string concatenation converts it.
		return "RegisterRequest [u_mobile=" + u_mobile + ", u_type=" + u_type + ", u_password=" + u_password + ", u_systemNo=" + u_systemNo + ", d_name=" + d_name
				+ ", d_address=" + d_address + ", d_cityId=" + d_cityId + ", d_provinceId=" + d_provinceId + ", d_districtId=" + d_districtId + ", d_email=" + d_email
				+ ", d_type=" + d_type + ", d_idNumber=" + d_idNumber + ", d_invite=" + d_invite + ", d_tradingPassword=" + d_tradingPassword + ", d_idPhoto=" + d_idPhoto
				+ ", d_emergencyContact=" + d_emergencyContact + ", d_emergencyPhone=" + d_emergencyPhone + ", bankPhoto=" + bankPhoto + ", address=" + address + ", name="
				+ name + ", account=" + account + ", bankName=" + bankName + ", accountName=" + accountName + ", msgCode=" + msgCode + ", messageCode=" + messageCode + "]";
	}
	
	

}
