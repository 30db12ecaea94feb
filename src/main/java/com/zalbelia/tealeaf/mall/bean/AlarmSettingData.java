/*
 * Holds one alarm setting as three strings with plain accessors; every field starts as null until
 * its setter is called, and no value is checked or converted.
 */
package com.zalbelia.tealeaf.mall.bean;

/**
 * 一条预警设置：类型、数值与单位后缀
 */
public class AlarmSettingData {

    private String type;// 预警类型
    private String yuan;// 预警数值
    private String houzui;// 单位后缀，如 元/饼 或 %

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getYuan() {
        return yuan;
    }

    public void setYuan(String yuan) {
        this.yuan = yuan;
    }

    public void setHouzui(String houzui) {
        this.houzui = houzui;
    }
}
