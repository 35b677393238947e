/*
 * Validates the RSS links typed into a dialog's fields and joins them into one string. It saves
 * that string on the widget being designed, refreshes the item's preview and then closes the
 * dialog.
 */
package unnamed;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.EditText;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import java.util.ArrayList;
import java.util.Iterator;

public class RssSaveClickListener implements View.OnClickListener {
  public final ItemSource dialogHolder;

  public RssSaveClickListener(ItemSource dialogHolder) {
    this.dialogHolder = dialogHolder;
  }

  @Override
  public void onClick(View v) {
    ItemHolder itemHolder = (ItemHolder) dialogHolder.holder;
    Dialog dialog = dialogHolder.dialog;
    EditText[] editTextArr = dialogHolder.editTexts;
    if (itemHolder == null) {
      throw new NullPointerException();
    }
    ArrayList<String> linkList = new ArrayList<>(3);
    // Blank fields are skipped, so the filled fields can sit in any positions.
    for (EditText editText : editTextArr) {
      String link = editText.getText().toString();
      if (!TextUtils.isEmpty(link)) {
        linkList.add(link);
      }
    }
    if (linkList.size() == 0) {
      FrameWorkWidget.showToast("请填写RSS数据源地址");
      return;
    }
    Iterator<String> it = linkList.iterator();
    // Stops at the first link that is not an http or https URL and names it in the toast; nothing
    // is saved.
    while (it.hasNext()) {
      String link = it.next();
      if (!URLUtil.isNetworkUrl(link)) {
        FrameWorkWidget.showToast(link + "\n地址填写错误");
        return;
      }
    }
    // links are joined with a "/#,,#/" separator
    StringBuffer linkBridge = new StringBuffer();
    Iterator<String> it2 = linkList.iterator();
    while (it2.hasNext()) {
      linkBridge.append(it2.next());
      linkBridge.append("/#,,#/");
    }
    if (linkBridge.length() != 0) {
      // Removes the trailing six-character separator: links "a" and "b" become "a/#,,#/b/#,,#/"
      // and then "a/#,,#/b".
      linkBridge.setLength(linkBridge.length() - 6);
      String links = linkBridge.toString();
      BaseDialogItem item = itemHolder.item;
      if (item == null) {
        throw new NullPointerException();
      }
      WidgetFeature feature = WidgetDesignActivity.appWidget.getWidgetFeature();
      feature.setRssLink(links);
      // Persists the changed feature under its own id; the item's preview is refreshed afterwards.
      feature.update(feature.getId());
      item.refreshPreview();
      FrameWorkWidget.showToast("加载数据耗时可能较长，请耐心等待...");
      dialog.dismiss();
    }
  }
}
