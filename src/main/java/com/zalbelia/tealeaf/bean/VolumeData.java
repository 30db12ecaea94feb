/*
 * Holder for one recent trade record. The accessor names differ from the field names: getDealDate
 * reads time, getDealType reads direction, getDealPrice reads price and getDealAmount reads
 * number. This matters when mapping by field name versus by getter.
 */
package com.zalbelia.tealeaf.bean;

/**
 * 近期成交量
 */
public class VolumeData {
	private String id;
	private String time; // 成交日期
	private String direction; // 成交类型：买入or卖出
	private String price; // 成交价格
	private String number; // 成交金额
	private float dealProduct;// 成交产品,
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getDealDate() {
		return time;
	}
	public void setDealDate(String time) {
		this.time = time;
	}
	public String getDealType() {
		return direction;
	}
	public void setDealType(String direction) {
		this.direction = direction;
	}
	public String getDealPrice() {
		return price;
	}
	public void setDealPrice(String price) {
		this.price = price;
	}
	public String getDealAmount() {
		return number;
	}
	public void setDealAmount(String number) {
		this.number = number;
	}
	public float getDealProduct() {
		return dealProduct;
	}
	public void setDealProduct(float dealProduct) {
		this.dealProduct = dealProduct;
	}

	
	
}
