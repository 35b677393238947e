/*
 * Builds the phone dialog and shows it at once. Button taps go either through a small presenter or
 * straight to the callback. The presenter checks the phone and code and hides the error text
 * before it passes the values on; the callback decides what sign-in or binding means. The callback
 * may call showCodeSent after it asks for a code, and dialog.showError when the server refuses.
 * Dismissal is passed to the callback so it can release whatever it registered.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

/**
 * The phone dialog of sign-in and of phone binding: phone, SMS code and password, a get-code
 * button, a WeChat button and the agreement text. It shows itself when built; what its buttons do
 * is up to the callback.
 */
public class BindPhoneDialog {

    public interface Callback {
        void onWxLogin(BindPhoneDialog dialog);

        /**
         * pwd arrives untrimmed and unchecked, and it may be empty; phone and code are trimmed and
         * must not be empty.
         */
        void onSubmit(BindPhoneDialog dialog, String phone, String code, String pwd);

        /**
         * Called from this class, region is always REGION.
         */
        void onGetCode(BindPhoneDialog dialog, String region, String phone);

        /** An input the presenter refused, e.g. an empty phone. */
        void onError(String error);

        /** Fills the phone field and the agreement text once the views exist. */
        void onBindViews(EditText editText, TextView textView);

        void onDismiss(DialogInterface dialog);
    }

    /** Country code of the numbers the dialog takes. */
    public static final String REGION = "86";
    /** Seconds before another code may be asked for. */
    public static final int RESEND_SECONDS = 60;

    public final Callback callback;
    public final View dialogView;
    public final TextView titleText;
    public final EditText phoneEdit;
    public final Button getCodeButton;
    public final View codeLayout;
    public final EditText codeEdit;
    public final EditText pwdEdit;
    public final TextView errorText;
    public final Button confirmButton;
    public final PhoneDialog dialog;
    /**
     * The presenter is made by a field initialiser, so it exists before the click listeners below
     * can fire. It reads the edit fields directly, not copies of them.
     */
    public final Presenter presenter = new Presenter();

    public BindPhoneDialog(Activity activity, final Callback callback) {
        this.callback = callback;
        // The view is inflated without a parent; it becomes the dialog's content view further
        // down.
        dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_bind_phone, null, false);
        titleText = dialogView.findViewById(R.id.tv_title);
        phoneEdit = dialogView.findViewById(R.id.et_phone);
        getCodeButton = dialogView.findViewById(R.id.bt_get_code);
        codeLayout = dialogView.findViewById(R.id.layout_code);
        codeEdit = dialogView.findViewById(R.id.et_code);
        pwdEdit = dialogView.findViewById(R.id.et_pwd);
        errorText = dialogView.findViewById(R.id.tv_error);
        confirmButton = dialogView.findViewById(R.id.bt_confirm);
        getCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.getCode();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code is trimmed here and the phone inside the presenter, so both empty
                // checks see trimmed text, e.g. a code of only spaces is treated as empty.
                presenter.submitCode(codeEdit.getText().toString().trim());
            }
        });
        dialogView.findViewById(R.id.bt_wx_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onWxLogin(BindPhoneDialog.this);
            }
        });
        // This runs before the dialog is shown, so the callback can prefill the phone field and
        // the agreement text before anything is on screen.
        callback.onBindViews(phoneEdit, (TextView) dialogView.findViewById(R.id.tv_tips));

        dialog = new PhoneDialog(activity);
        dialog.setContentView(dialogView);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                callback.onDismiss(d);
            }
        });
        // The constructor shows the dialog itself, so a caller holding this object already has a
        // visible dialog.
        dialog.show();
    }

    /**
     * A code is on its way: the code row shows, and the get-code button waits RESEND_SECONDS before
     * it can ask again.
     */
    public void showCodeSent() {
        codeLayout.setVisibility(View.VISIBLE);
        getCodeButton.setEnabled(false);
        // The total is 60000 ms with 1000 ms ticks; the button stays disabled until onFinish turns
        // it back on.
        new CountDownTimer(RESEND_SECONDS * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so a tick at 59870 ms reads "59s" rather than "60s".
                getCodeButton.setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                getCodeButton.setEnabled(true);
                getCodeButton.setText("获取验证码");
            }
        }.start();
    }

    /**
     * A non-static inner class, so showError can reach the enclosing dialog's errorText.
     */
    public class PhoneDialog extends Dialog {

        public PhoneDialog(Activity activity) {
            super(activity);
        }

        /** Shows the error under the fields; the dialog stays open. */
        public void showError(String error) {
            errorText.setText(error);
            errorText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Checks the fields before the callback hears of them.
     */
    public class Presenter {

        /**
         * The phone is read fresh on every call, so each check and each callback sees what the
         * field holds at tap time.
         */
        public String phone() {
            return phoneEdit.getText().toString().trim();
        }

        public void getCode() {
            // An empty phone goes to callback.onError and not to errorText, so the callback alone
            // decides where that message appears.
            if (TextUtils.isEmpty(phone())) {
                callback.onError("请输入手机号");
                return;
            }
            // Any earlier server error is hidden before a new request, so an old message does not
            // stay on screen.
            errorText.setVisibility(View.GONE);
            callback.onGetCode(BindPhoneDialog.this, REGION, phone());
        }

        public void submitCode(String code) {
            // The phone is checked first, so when both fields are empty only the phone message is
            // reported.
            if (TextUtils.isEmpty(phone())) {
                callback.onError("请输入手机号");
            } else if (TextUtils.isEmpty(code)) {
                callback.onError("请输入验证码");
            } else {
                errorText.setVisibility(View.GONE);
                callback.onSubmit(BindPhoneDialog.this, phone(), code, pwdEdit.getText().toString());
            }
        }
    }
}
