/*
 * Builds and shows a non-cancelable permission hint dialog, but only on one device brand and only
 * while a saved preference flag is still false. The brand is read from Build through reflection.
 * The neutral button gets its click handler from the created dialog after show.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.widget.Button;

import java.lang.reflect.Field;

/**
 * 提示用户手动更改一些权限
 */
public class XiaomiPermissionDialog extends AlertDialogBuilder.Builder {
	/**
	 * Because it is static, its value is shared by all instances for the life of the process.
	 */
	public static int enabledClickCount;

	public AlertDialogBuilder dialog;
	public Button neutralButton;

	public XiaomiPermissionDialog(Context context) {
		super(context);
		String deviceBrand = null;
		try {
			//获取当前设备品牌
			Field field = Build.class.getDeclaredField("BRAND");
			deviceBrand = field.get(null).toString();
		} catch (IllegalAccessException | NoSuchFieldException e) {
			e.printStackTrace();
		}
		//小米手机且用户尚未确认已开启后台弹出界面权限时才提示
		if ("Xiaomi".equals(deviceBrand) && !context.getSharedPreferences(StoragePaths.configName, Context.MODE_PRIVATE)
			.getBoolean(StoragePaths.permissionKeyName, false)
		) {
			//禁止取消
			this.params.mCancelable = false;
			this.params.mTitle = "重要·小米权限申请";
			Spanned message = Html.fromHtml("\uD83D\uDE09小米手机用户你好～"
				+ "<br><br>&nbsp;&nbsp;由于小米手机默认关闭<font color='#009688'>后台弹出界面权限</font>,导致会话微件"
				+ "<font color='#009688'>双击小部件进入编辑界面功能</font>无法使用。<br><br>&nbsp;"
				+ "&nbsp;为了不影响正常使用，请进入<font color='#009688'>小米系统的权限管理页</font>"
				+ "开启该权限。");
			this.params.mMessage = message;
			this.params.mPositiveButtonText = "知道了";
			this.params.mPositiveButtonListener = null;
			this.params.mNeutralButtonText = "我已开启(点三次后不再显示)";
			this.params.mNeutralButtonListener = null;
			dialog = create();
			dialog.show();
			//永不提示点击事件
			neutralButton = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
			neutralButton.setOnClickListener(new HintDismissListener(this, context));
		}
	}
}
