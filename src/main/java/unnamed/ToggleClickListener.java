/*
 * On click, flips the host's toggle view, applies the new state through the host, then asks the
 * host to update its state.
 */
package unnamed;

import android.view.View;

public  class ToggleClickListener implements View.OnClickListener{
        public final  ToggleGroupHost owner;
        public ToggleClickListener(ToggleGroupHost owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(View v) {
            owner.toggleView.toggle();
            owner.applyToggle(owner.toggleView);
            owner.updateState();
        }
    }
