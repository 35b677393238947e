/*
 * Passed to ThemeFragmentListener or implemented by its activity; called on every change to the
 * theme preferences.
 */
package unnamed;

/**
 * The theme screen: told when a default of the "theme" preferences changed, so it redraws its
 * preview.
 */
public interface ThemeCallback {
    void refresh();
}
