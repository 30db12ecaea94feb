/*
 * Contract for loading an image from a URL string.
 */
package com.zalbelia.tealeaf.interfaces;

public interface XImage {

	void loadImageByURL(String fileUrl);
}
