/*
 * Holds a SquareFragment together with an int type that selects an action.
 */
package app.action;

public final class ClickTarget {
    public final int type;
    public final SquareFragment fragment;

    public ClickTarget(SquareFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }
}
