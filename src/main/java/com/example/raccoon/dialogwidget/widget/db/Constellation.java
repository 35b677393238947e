/*
 * LitePal model whose public fields hold one record as plain values: a name, an int date and a
 * datetime string, section texts such as all, health, love, money, work and summary, a color, a
 * number, a result code, an error code and qfriend. It only stores and formats these values;
 * callers fill them through the setters or the public fields directly, and nothing here checks or
 * interprets them.
 */
package com.example.raccoon.dialogwidget.widget.db;

import org.litepal.crud.LitePalSupport;

import unnamed.StringUtils;

public class Constellation extends LitePalSupport {
    /**
     * date, number and error_code are primitives, so an unset value reads back as 0, while any
     * String field may be null.
     */
    public int date;
    public String name;
    public String datetime;
    public String all;
    public String color;
    public String health;
    public String love;
    public String money;
    public int number;
    public String summary;
    public String work;

    /**
     * resultCode is kept as text and error_code as an int; neither is validated here.
     */
    public String resultCode;
    public int error_code;

    public String qfriend;//配对星座
    /**
     * LitePal uses a field named id as the table's generated key; it stays 0 until the row is
     * saved.
     */
    public long id;


    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }


    public void setAll(String all) {
        this.all = all;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public void setHealth(String health) {
        this.health = health;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLove(String love) {
        this.love = love;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setQfriend(String qfriend) {
        this.qfriend = qfriend;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setWork(String work) {
        this.work = work;
    }

    public String getAll() {
        return all;
    }

    public String getColor() {
        return color;
    }

    public int getDate() {
        return date;
    }

    public int getError_code() {
        return error_code;
    }

    public String getHealth() {
        return health;
    }

    public long getId() {
        return id;
    }

    public String getLove() {
        return love;
    }

    public String getMoney() {
        return money;
    }

    public String getName() {
        return name;
    }

    public int getNumber() {
        return number;
    }

    public String getQfriend() {
        return qfriend;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getSummary() {
        return summary;
    }

    public String getWork() {
        return work;
    }

    /**
     * Writes id first, then the fields in a fixed sequence, quoting the String values and leaving
     * date, number and error_code unquoted since they are ints.
     */
    @Override
    public String toString() {
        final StringBuilder sb = StringUtils.newBuilder("Constellation{id=");
        sb.append(id);
        sb.append(", date=");
        sb.append(date);
        sb.append(", name='");
        StringUtils.appendField(sb, name, '\'', ", datetime='");
        StringUtils.appendField(sb, datetime, '\'', ", all='");
        StringUtils.appendField(sb, all, '\'', ", color='");
        StringUtils.appendField(sb, color, '\'', ", health='");
        StringUtils.appendField(sb, health, '\'', ", love='");
        StringUtils.appendField(sb, love, '\'', ", money='");
        StringUtils.appendField(sb, money, '\'', ", number=");
        sb.append(number);
        sb.append(", summary='");
        StringUtils.appendField(sb, summary, '\'', ", work='");
        StringUtils.appendField(sb, work, '\'', ", resultCode='");
        StringUtils.appendField(sb, resultCode, '\'', ", error_code=");
        // qfriend goes through StringBuilder.append rather than appendField, so a null is written
        // as null inside the quotes.
        return sb.append(error_code).append(", qfriend='").append(qfriend).append('\'').append('}').toString();
    }
}
