/*
 * Base for paged adapters: subclasses supply the page count, the update hooks do nothing by
 * default, and pages have no title unless a subclass overrides getPageTitle.
 */
package unnamed;

import android.database.DataSetObservable;
import android.view.ViewGroup;

public abstract class PageAdapterBase
{
	public final DataSetObservable observable = new DataSetObservable();

	public abstract int getCount();

	public void startUpdate(ViewGroup container)
	{
	}

	public void finishUpdate(ViewGroup container)
	{
	}

	public void destroyItem(ViewGroup container, int position, Object object)
	{
		// Subclasses that remove pages must override this, or removing a page throws.
		throw new UnsupportedOperationException("Required method destroyItem was not overridden");
	}

	public CharSequence getPageTitle(int position)
	{
		return null;
	}
}
