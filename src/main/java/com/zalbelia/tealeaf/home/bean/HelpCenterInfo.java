package com.zalbelia.tealeaf.home.bean;

import java.io.Serializable;

/**
 * 帮助中心的一个问题：序号、问题和回答的各个步骤
 */
public class HelpCenterInfo implements Serializable {
    private int num;
    private String askpro;
    private String[] answers;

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

    public String[] getAnswers() {
        return answers;
    }

    public void setAnswers(String[] answers) {
        this.answers = answers;
    }
}
