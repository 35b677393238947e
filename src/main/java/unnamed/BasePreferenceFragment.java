package unnamed;

import androidx.preference.PreferenceFragmentCompat;

/**
 * Base of the app's preference screens. The screens use PreferenceFragmentCompat's own API:
 * getPreferenceManager, setPreferencesFromResource, requireActivity and startActivity.
 */
public abstract class BasePreferenceFragment extends PreferenceFragmentCompat {
}
