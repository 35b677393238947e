/*
 * The constructor builds and shows the dialog itself, so new TimeFormatDialog(context) is the
 * whole call. The button, with a null listener, only closes it.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * The table of the letters a clock format may use; shown as soon as it is made.
 */
public class TimeFormatDialog {

    public TimeFormatDialog(Context context) {
        new AlertDialog.Builder(context)
                .setTitle("时间格式表")
                .setMessage("yyyy 年\nMM 月\ndd 日\nHH 时(24小时制)\nhh 时(12小时制)\nmm 分\nss 秒\nEEEE 星期\na 上午/下午\n\n例如: MM/dd HH:mm")
                .setPositiveButton("知道了", null)
                .show();
    }
}
