/*
 * Handles the refusal button on an SSL error dialog: it cancels the dialog, logs the refusal, then
 * closes the owner's activity.
 */
package unnamed;

import android.content.DialogInterface;

public class SslDeniedListener implements DialogInterface.OnClickListener
{
	public final SslErrorDialogHolder host;

	public SslDeniedListener(SslErrorDialogHolder sslErrorDialogHolder)
	{
		host = sslErrorDialogHolder;
	}

	@Override
	public void onClick(DialogInterface di, int i)
	{
		host.dialog.cancel();
		StatisticsUtils.logEvent(
				host.owner.context,
				"net",
				"SSLDenied",
				"2");
		// A new session replaces the shared static one before the activity closes.
		SessionHelper.session = SessionHelper.newSession();
		host.owner.activity.finish();
	}
}
