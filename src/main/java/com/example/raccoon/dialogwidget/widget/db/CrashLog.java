/*
 * Turns a Throwable into a LitePal row: the constructor writes the stack trace text, then reads
 * the app version from the package manager and the OS release and device fields from
 * android.os.Build. The constructor stores values through the setters, which trim strings and pass
 * null through. uuid, deviceId, userId and status are not filled by the constructor and stay null
 * until their setters are called.
 */
package com.example.raccoon.dialogwidget.widget.db;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.example.raccoon.dialogwidget.app.App;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.litepal.crud.LitePalSupport;

import unnamed.StringUtils;

public class CrashLog extends LitePalSupport {

    public String  uuid;           //主键
    public String  deviceId;       //设备号
    public String  manufacturer;   //设备厂商
    public String  model;          //设备型号
    public String  brand;          //设备品牌
    public String  sysVersion;     //手机系统版本
    public String  appVersion;     //app版本
    public String  appCode;        //app版本号
    /**
     * Set when the object is built, which is when the throwable is captured.
     */
    public long    createTime  = StringUtils.currentTime();
    public String  userId;         //用户id
    public Integer status;         //状态值
    public String  crashContent;   //崩溃信息

    /**
     * throwable must not be null, since printStackTrace is called on it first.
     */
    public CrashLog(Throwable throwable) {
        final StringWriter stringWriter = new StringWriter();
        final PrintWriter printWriter = new PrintWriter(stringWriter);
        throwable.printStackTrace(printWriter);
        // Walks the cause chain from the direct cause outward, writing each cause's full trace
        // after the top-level one, until getCause returns null.
        Throwable cause = throwable.getCause();
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        // Flushing before toString makes sure everything written through the PrintWriter has
        // reached the StringWriter.
        printWriter.flush();
        printWriter.close();

        setCrashContent(stringWriter.toString());

        try {
            PackageInfo packageInfo = App.context.getPackageManager()
                    .getPackageInfo(App.context.getPackageName(), PackageManager.GET_ACTIVITIES);
            // A null versionName is stored as the text null; versionCode 12 is stored as the text
            // 12.
            if (packageInfo != null) {
                String versionName = packageInfo.versionName == null ? "null" : packageInfo.versionName;
                String versionCode = packageInfo.versionCode + "";
                setAppVersion(versionName);
                setAppCode(versionCode);
            }
            // Android系统与设备信息
            setSysVersion(android.os.Build.VERSION.RELEASE);
            // The Build fields are static, so get(null) reads them. One catch covers the whole
            // block and a failure stops it where it happens: if getPackageInfo throws, the
            // versions, sysVersion, manufacturer, model and brand all stay null.
            setManufacturer(android.os.Build.class.getDeclaredField("MANUFACTURER").get(null).toString());
            setModel(android.os.Build.class.getDeclaredField("MODEL").get(null).toString());
            setBrand(android.os.Build.class.getDeclaredField("BRAND").get(null).toString());
        } catch (PackageManager.NameNotFoundException | IllegalAccessException | NoSuchFieldException e1) {
            e1.printStackTrace();
        }
    }


    public String getAppCode() {
        return appCode;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getBrand() {
        return brand;
    }

    public String getCrashContent() {
        return crashContent;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getDeviceId() {
        return deviceId;
    }

    /**
     * getId and setId work on uuid, the string key; the class has no numeric id field.
     */
    public String getId() {
        return uuid;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getModel() {
        return model;
    }

    public Integer getStatus() {
        return status;
    }

    public String getSysVersion() {
        return sysVersion;
    }

    public String getUserId() {
        return userId;
    }



    public void setAppCode(String appCode) {
        this.appCode = appCode == null ? null : appCode.trim();
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion == null ? null : appVersion.trim();
    }

    public void setBrand(String brand) {
        this.brand = brand == null ? null : brand.trim();
    }

    public void setCrashContent(String crashContent) {
        this.crashContent = crashContent == null ? null : crashContent.trim();
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId == null ? null : deviceId.trim();
    }

    public void setId(String uuid) {
        this.uuid = uuid == null ? null : uuid.trim();
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer == null ? null : manufacturer.trim();
    }

    public void setModel(String model) {
        this.model = model == null ? null : model.trim();
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setSysVersion(String sysVersion) {
        this.sysVersion = sysVersion == null ? null : sysVersion.trim();
    }

    public void setUserId(String userId) {
        this.userId = userId == null ? null : userId.trim();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder()
                .append(CrashLog.class.getSimpleName())
                .append(" [")
                .append("Hash = ").append(hashCode())
                .append(", id=").append(uuid)
                .append(", userId=").append(userId)
                .append(", deviceId=").append(deviceId)
                .append(", manufacturer=").append(manufacturer)
                .append(", model=").append(model)
                .append(", brand=").append(brand)
                .append(", sysVersion=").append(sysVersion)
                .append(", appVersion=").append(appVersion)
                .append(", appCode=").append(appCode)
                .append(", createTime=").append(createTime)
                .append(", status=").append(status)
                .append(", crashContent=");

        return StringUtils.joinPath(sb, crashContent, "]");
    }
}
