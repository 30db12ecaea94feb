/*
 * Holder for one row of trade data: either buy/sell volumes and prices, or an order-book style row
 * of order, price and amount. The four buy/sell string getters return "0" when the stored value is
 * null or empty. The order, price and amount getters and the two float fields return exactly what
 * was set.
 */
package com.zalbelia.tealeaf.mall.bean;

import android.text.TextUtils;

public class TradeData {

	private String buyTransactionVolum;//买入交易量
	private String buyPrice;// 买入价格
	private String sellPrice; // 卖出价格
	private String sellTransactionVolum; // 出售交易量
	
	private float bullProduct;// 买入产品，
	private float sellProduct;// 卖出产品,

	private String order;// 档位，如 卖1、买1 或成交时间
	private String price;// 价格
	private String amount;// 数量

	public String getOrder() {
		return order;
	}

	public void setOrder(String order) {
		this.order = order;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	/**
	 * A null or "" volume reads back as "0", so callers can parse it without a null check; the
	 * setter still stores the raw value.
	 */
	public String getBuyTransactionVolum() {
		return TextUtils.isEmpty(buyTransactionVolum) ? "0"
				: buyTransactionVolum;
	}

	public void setBuyTransactionVolum(String buyTransactionVolum) {
		this.buyTransactionVolum = buyTransactionVolum;
	}

	public String getBuyPrice() {
		return TextUtils.isEmpty(buyPrice) ? "0" : buyPrice;
	}

	public void setBuyPrice(String buyPrice) {
		this.buyPrice = buyPrice;
	}

	public String getSellPrice() {
		return TextUtils.isEmpty(sellPrice) ? "0" : sellPrice;
	}

	public void setSellPrice(String sellPrice) {
		this.sellPrice = sellPrice;
	}

	public String getSellTransactionVolum() {
		return TextUtils.isEmpty(sellTransactionVolum) ? "0"
				: sellTransactionVolum;
	}

	public void setSellTransactionVolum(String sellTransactionVolum) {
		this.sellTransactionVolum = sellTransactionVolum;
	}

	public float getBullProduct() {
		return bullProduct;
	}

	public void setBullProduct(float bullProduct) {
		this.bullProduct = bullProduct;
	}

	public float getSellProduct() {
		return sellProduct;
	}

	public void setSellProduct(float sellProduct) {
		this.sellProduct = sellProduct;
	}

}
