/*
 * Plain data holder for one offline message: a nullable Long id plus five text fields, each read
 * and written through a plain getter and setter with no checks. DaoSession registers it with
 * OffLineMessageInfoDao, which is how instances are persisted.
 */
package com.zalbelia.tealeaf;

/****
 *
 *离线消息
 *
 */
public class OffLineMessageInfo {
    private Long id;
    //业务操作
    private String messegeType;
    private String content;
    private String sender;
    /**
     * The creation date is kept as a string, so no date parsing or validation happens here.
     */
    private String createDate;
    private String messageTitle;

    public OffLineMessageInfo() {
    }

    /**
     * The id-only constructor leaves every text field null.
     */
    public OffLineMessageInfo(Long id) {
        this.id = id;
    }

    /**
     * Assigns each argument as given, in field order, and accepts null for any of them.
     */
    public OffLineMessageInfo(Long id, String messegeType, String content, String sender, String createDate, String messageTitle) {
        this.id = id;
        this.messegeType = messegeType;
        this.content = content;
        this.sender = sender;
        this.createDate = createDate;
        this.messageTitle = messageTitle;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMessegeType() {
        return messegeType;
    }

    public void setMessegeType(String messegeType) {
        this.messegeType = messegeType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }
}
