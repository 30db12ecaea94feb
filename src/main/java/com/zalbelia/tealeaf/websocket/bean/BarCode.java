/*
 * Holds a single barcode string in a package-private field.
 */
package com.zalbelia.tealeaf.websocket.bean;

public class BarCode {

	String barcode;

	public String getBarcode() {
		return barcode;
	}

	public void setBarcode(String barcode) {
		this.barcode = barcode;
	}

}
