package unnamed;

/**
 * Preview of the unset widget: as a new widget shows it, before a type is chosen.
 */
public class NullConfig extends PreviewConfig {
}
