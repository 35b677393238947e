package unnamed;

/**
 * Source of handle.
 */
@Deprecated
public interface HandleSource extends BaseHandle {
    HandleResult getHandle();
}
