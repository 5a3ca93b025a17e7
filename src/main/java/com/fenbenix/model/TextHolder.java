package com.fenbenix.model;

/**
 * 事件总线上传递的一段文字（页面标识或倒计时文字）
 */
public class TextHolder {

    private String value;

    public TextHolder(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Returns the same value as getValue, which is the constructor argument.
     */
    public String getText() {
        return value;
    }
}
