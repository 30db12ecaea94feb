/*
 * Holder for one item in a sale listing. Natural ordering compares only remaining, ascending, so a
 * sorted list puts the most negative value first and the largest last; per the field note, a
 * negative value means the sale has not started. Two items with equal remaining compare as equal
 * even if their other fields differ, and Collections.sort keeps such items in their original
 * order.
 */
package com.zalbelia.tealeaf.bean;

public class SaleShowList implements Comparable<SaleShowList>{

	private String id ;
	private String cover;//首图地址
	private String productNo;//商品编号
	private String name;//商品名称
	private String productIntroduce;//商品介绍
	private String total;//总数
	private String goodsCirculate;//商品流通总量
	/**
	 * Price is a double, while the counts above are strings.
	 */
	private double initialPrice;//单个商品价格
	private long remaining;//剩余时间,负数就是还没到开始时间
	private String bookingDate;//发售时间
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getCover() {
		return cover;
	}
	public void setCover(String cover) {
		this.cover = cover;
	}
	public String getProductNo() {
		return productNo;
	}
	public void setProductNo(String productNo) {
		this.productNo = productNo;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getProductIntroduce() {
		return productIntroduce;
	}
	public void setProductIntroduce(String productIntroduce) {
		this.productIntroduce = productIntroduce;
	}
	public String getTotal() {
		return total;
	}
	public void setTotal(String total) {
		this.total = total;
	}
	public String getGoodsCirculate() {
		return goodsCirculate;
	}
	public void setGoodsCirculate(String goodsCirculate) {
		this.goodsCirculate = goodsCirculate;
	}
	public double getInitialPrice() {
		return initialPrice;
	}
	public void setInitialPrice(double initialPrice) {
		this.initialPrice = initialPrice;
	}
	public long getRemaining() {
		return remaining;
	}
	public void setRemaining(long remaining) {
		this.remaining = remaining;
	}
	public String getBookingDate() {
		return bookingDate;
	}
	public void setBookingDate(String bookingDate) {
		this.bookingDate = bookingDate;
	}
	/**
	 * Returning a fixed -1, 0 or 1 keeps a large long difference from overflowing an int. For
	 * example, 5 against -3 gives 1, and -3 against -3 gives 0.
	 */
	@Override
	public int compareTo(SaleShowList another) {
		int result  ;
		if(getRemaining()>another.getRemaining()){
			result = 1;
		}else if(getRemaining()==another.getRemaining()){
			result = 0;
		}else{
			result = -1;
		}
		return result;
	}
	
	@Override
	public String toString() {
		return "SaleShowList [id=" + id + ", cover=" + cover + ", productNo="
				+ productNo + ", name=" + name + ", productIntroduce="
				+ productIntroduce + ", total=" + total + ", goodsCirculate="
				+ goodsCirculate + ", initialPrice=" + initialPrice + ", remaining=" + remaining + ", bookingDate=" + bookingDate + "]";
	}
}
