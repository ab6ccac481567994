/*
 * Holds a single immutable int priority; equals is not overridden, so two instances with the same
 * value are still distinct.
 */
package app.eventstore;

public final class Priority {
    public final int value;

    public Priority(int value) {
        this.value = value;
    }
}
