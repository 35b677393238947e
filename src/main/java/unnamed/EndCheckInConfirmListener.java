/*
 * Positive-button handler of the end-check-in confirmation. It sends the finish request for the
 * item's uid through CheckInRequestTask. In the success callback it parses the reply into a
 * CheckInFinishResp, updates and saves the item, shows the finish time and redraws the widget.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.format.DateUtils;

import com.alipay.sdk.app.PayResultActivity;
import com.example.raccoon.dialogwidget.app.activity.CheckInDetailActivity;
import com.example.raccoon.dialogwidget.app.bean.CheckInFinishResp;
import com.example.raccoon.dialogwidget.widget.db.CheckInItem;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

/**
 * 结束打卡: ends the item on the server, then stores its status (1, ended) and the server's finish
 * time, which the detail then shows.
 */
public class EndCheckInConfirmListener implements DialogInterface.OnClickListener {
    public final CheckInDetailActivity.CheckInDetailPreferenceFragment fragment;

    public EndCheckInConfirmListener(CheckInDetailActivity.CheckInDetailPreferenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        final CheckInItem item = fragment.checkInItem;
        // The uid is appended straight to the finish path, with no query part.
        CheckInRequestTask.run(fragment.requireActivity(), ApiUrls.checkInFinishUrl + item.getUid(), "结束中...", body -> {
            CheckInFinishResp resp = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.fromJson(body, CheckInFinishResp.class);
            item.setStatus(1);
            // One parsed finish time feeds both the stored item and the summary below, so the two
            // always show the same moment.
            item.setFinishTime(resp.getFinishTime());
            item.save();
            // Formatted in the device's locale and time zone with date, year and time, for example
            // a full date followed by hours and minutes.
            fragment.finishTimePref.setSummary(DateUtils.formatDateTime(fragment.getContext(), resp.getFinishTime(),
                    DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR));
            FrameWorkWidget.refreshWidget(fragment.appWidget);
        });
    }
}
