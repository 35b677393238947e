/*
 * Opens a fixed address on the in-app web page when its span of text is tapped.
 */
package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.BuiltInWebActivity;
import com.example.raccoon.dialogwidget.app.activity.LoginActivity;

/**
 * A link of the sign-in agreement text (the user agreement, the privacy policy): a tap opens the
 * page inside the app.
 */
public class LinkClickSpan extends ClickableSpan {
    public final LoginActivity activity;
    public final String url;

    public LinkClickSpan(LoginActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View widget) {
        // The tapped view is not used; only the url given at construction decides the page, so
        // each link needs its own span.
        BuiltInWebActivity.openWebPage(url);
    }
}
