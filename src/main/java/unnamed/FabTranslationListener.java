/*
 * FloatingActionButton callback that sets the button's horizontal translation from
 * BottomAppBar.Wwwwwww applied to the stored bar and offset, then calls the button's
 * Wwwwwwwwwwwwwwwwwwww with a nested callback and true.
 */
package unnamed;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FabTranslationListener extends FloatingActionButton.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww {

            public final BottomAppBar bottomBar;
            public final int offset;

            public FabTranslationListener(BottomAppBar bar, int offset) {
                bottomBar = bar;
                this.offset = offset;
            }

            @Override
            public void Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(FloatingActionButton fab) {
                fab.setTranslationX(BottomAppBar.Wwwwwww(bottomBar, offset));
                // The nested callback captures bottomBar and passes it to BottomAppBar.Wwwwwwww
                // only when its own method is invoked, not at this point.
                fab.Wwwwwwwwwwwwwwwwwwww(
                        new FloatingActionButton.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww() {
                            @Override
                            public void Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(FloatingActionButton fab) {
                                BottomAppBar.Wwwwwwww(bottomBar);
                            }
                        },
                        true);
            }
        }
