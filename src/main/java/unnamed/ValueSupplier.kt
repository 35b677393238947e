/*
 * Defines a one-method contract that yields a value when called.
 */
package unnamed

interface ValueSupplier {
    /**
     * The result is untyped and nullable, so callers must check and cast it.
     */
    fun supply(): Any?
}
