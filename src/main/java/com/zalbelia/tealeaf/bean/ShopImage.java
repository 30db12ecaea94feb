/*
 * Empty class with no fields or methods.
 */
package com.zalbelia.tealeaf.bean;

public class ShopImage {
}
