/*
 * Plain serializable holder for one help-center entry: a number and its text, with no checks on
 * either.
 */
package com.zalbelia.tealeaf.home.bean;

import java.io.Serializable;

/**
 * 帮助中心的一行：序号和文字
 */
public class HelpCenterInfo implements Serializable {
    private int num;
    private String askpro;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getAskpro() {
        return askpro;
    }

    public void setAskpro(String askpro) {
        this.askpro = askpro;
    }
}
