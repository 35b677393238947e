/*
 * Carries one message with an integer action and code, a data string, a text message, the sender,
 * a token and a user id. Setters return this, so a message can be built in one chained expression
 * such as new SocketMsg().setAction(1).setUserId(id). The class does not define what any action or
 * code number means.
 */
package com.example.raccoon.dialogwidget.app.bean;

public class SocketMsg {

    public int action;
    public int code;
    public String data;
    public String msg;
    public String sender;
    public String token;
    public String userId;

    public int getAction() {
        return action;
    }

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getSender() {
        return sender;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public SocketMsg setAction(int action) {
        this.action = action;
        return this;
    }

    public SocketMsg setCode(int code) {
        this.code = code;
        return this;
    }

    public SocketMsg setData(String data) {
        this.data = data;
        return this;
    }

    public SocketMsg setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public SocketMsg setSender(String sender) {
        this.sender = sender;
        return this;
    }

    public SocketMsg setToken(String token) {
        this.token = token;
        return this;
    }

    public SocketMsg setUserId(String userId) {
        this.userId = userId;
        return this;
    }
}
