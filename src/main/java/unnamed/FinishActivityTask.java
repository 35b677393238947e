/*
 * Wraps a finish() call on the held Activity as a Runnable, so finishing can be scheduled instead
 * of done at once.
 */
package unnamed;

import android.app.Activity;

public final class FinishActivityTask implements Runnable
{
	public final Activity activity;

	public FinishActivityTask(Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		activity.finish();
	}
}
