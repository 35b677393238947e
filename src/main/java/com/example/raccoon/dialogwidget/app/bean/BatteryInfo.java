/*
 * Holds battery readings as display strings, with defaults for capacity, technology, voltage and
 * temperature until they are set. Temperature and voltage arrive as integers and are scaled and
 * formatted to one decimal place through a shared static DecimalFormat. toString lists every
 * field.
 */
package com.example.raccoon.dialogwidget.app.bean;

import java.text.DecimalFormat;

public class BatteryInfo {
    public String batCapacity = "100";
    public String technology = "nanfu";
    public String batStatus;
    public String voltage = "5";
    //温度，可设置精度为1位小数
    public String temperature = "25";
    //保留一位小数
    public static DecimalFormat df = new DecimalFormat("#.0");

    public String getBatCapacity() {
        return batCapacity;
    }

    public String getBatStatus() {
        return batStatus;
    }

    public String getTechnology() {
        return technology;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getVoltage() {
        return voltage;
    }

    public void setBatCapacity(String batCapacity) {
        this.batCapacity = batCapacity;
    }

    public void setBatStatus(String batStatus) {
        this.batStatus = batStatus;
    }

    public void setTechnology(String technology) {
        this.technology = technology;
    }

    public void setTemperature(int i) {
        // The input is in tenths: 253 becomes 25.3 and formats as "25.3". The pattern's integer
        // digit is optional, so 5 gives ".5" with no leading zero.
        this.temperature = df.format((double) i / 10);
    }

    public void setVoltage(int i) {
        // The input is in thousandths: 4200 becomes 4.2 and formats as "4.2". Small inputs lose
        // the leading zero the same way, so 500 gives ".5".
        this.voltage = df.format(((double) i / 1000));
    }

    @Override
    public String toString() {
        return "BatteryInfo{" +
                "batCapacity='" + batCapacity + '\'' +
                ", technology='" + technology + '\'' +
                ", batStatus='" + batStatus + '\'' +
                ", voltage='" + voltage + '\'' +
                ", temperature='" + temperature + '\'' +
                '}';
    }
}
