/*
 * Argument checks: checkNotNull returns its argument or throws a NullPointerException without a
 * message; isEmptyList treats null as empty.
 */
package com.zero.zeroframe.utils;

import java.util.Collection;

public class ValidateUtils {

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static boolean isEmptyList(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
