/*
 * Click listener bound to one option of an OptionAdapter; a click hands that option's value to
 * selectOption on the adapter's outer object.
 */
package unnamed;

import android.view.View;

public class ForwardClickListener implements View.OnClickListener {

	public final OptionListItem.OptionAdapter owner;

	public final OptionListItem.Option entry;

	public ForwardClickListener(OptionListItem.OptionAdapter owner, OptionListItem.Option entry) {
		this.owner = owner;
		this.entry = entry;
	}

	@Override
	public void onClick(View v) {
		owner.outer.selectOption(entry.value);
	}
}
