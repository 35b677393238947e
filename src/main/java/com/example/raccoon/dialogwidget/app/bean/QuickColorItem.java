/*
 * Pairs a color string with an optional nickname. The one-argument constructor leaves nick null,
 * and the class never parses or checks the color text.
 */
package com.example.raccoon.dialogwidget.app.bean;

public class QuickColorItem {

    public String color;
    public String nick;

    public String getColor() {
        return color;
    }

    public String getNick() {
        return nick;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public QuickColorItem(String color) {
        this.color = color;
    }

    public QuickColorItem(String color, String nick) {
        this.color = color;
        this.nick = nick;
    }
}
