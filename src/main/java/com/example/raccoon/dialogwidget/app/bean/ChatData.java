/*
 * Carries one chat exchange: the user's nickname and message plus a friend's nickname and message.
 * It implements Serializable so Java serialization can write it. It declares no serialVersionUID,
 * so the runtime derives one from the class structure, and adding or removing fields changes that
 * value.
 */
package com.example.raccoon.dialogwidget.app.bean;

import java.io.Serializable;

public class ChatData implements Serializable {

    public String nick;
    public String chatContent;
    public String friendNick;
    public String friendChatContent;

    public String getChatContent() {
        return chatContent;
    }

    public String getFriendChatContent() {
        return friendChatContent;
    }

    public String getFriendNick() {
        return friendNick;
    }

    public String getNick() {
        return nick;
    }

    public void setChatContent(String chatContent) {
        this.chatContent = chatContent;
    }

    public void setFriendChatContent(String friendChatContent) {
        this.friendChatContent = friendChatContent;
    }

    public void setFriendNick(String friendNick) {
        this.friendNick = friendNick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }
}
