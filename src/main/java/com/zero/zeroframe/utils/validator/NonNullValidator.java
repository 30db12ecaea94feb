/*
 * Reports true when value is null, empty, or only whitespace after trim.
 */
package com.zero.zeroframe.utils.validator;

/**
 * 非空校验：isValid 为 true 表示出错（内容为空或只有空白），NonNullTextWatcher 据此显示错误
 */
public class NonNullValidator {

    public boolean isValid(String value) {
        return value == null || value.trim().length() == 0;
    }
}
