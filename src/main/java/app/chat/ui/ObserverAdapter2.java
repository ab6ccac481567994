/*
 * Adapts a stored function to an androidx Observer, so each value passed to onChanged is handed to
 * the function's invoke. The type field picks which class the function is cast to in a, onChanged,
 * equals and hashCode. The cast throws ClassCastException when the function is not of that class;
 * when it succeeds, the call still reaches the function's own method, so behaviour does not
 * otherwise depend on type. Two instances of this class that wrap the same function compare equal
 * and share a hash code whatever their types, as long as the casts succeed.
 */
package app.chat.ui;

import androidx.compose.runtime.ResultObserverFunction;
import androidx.lifecycle.Observer;

import app.callbacks.UpdateCallback;
import app.handlers.ResultHandler;

/**
 * Observer that forwards each change to the wrapped function; the type selects the function's class.
 */
public final class ObserverAdapter2 implements Observer, fi.h {
    /**
     * type only chooses which class function is cast to. 2, 3 and 7 pick ChangeHandler,
     * UpdateCallback and ResultHandler. Every other value, including negatives and values above
     * 10, picks ResultObserverFunction.
     */
    public final int type;
    /**
     * Assigned once in the constructor and never replaced; every method reads it through the cast
     * chosen by type.
     */
    public final ei.c_2 function;

    /**
     * Nothing here checks that function matches type; a mismatch surfaces only when a method below
     * first casts it.
     */
    public ObserverAdapter2(ei.c_2 function, int type) {
        this.type = type;
        this.function = function;
    }

    @Override
    public final qh.c_2 a() {
        // Returns the wrapped function itself, and the switch only decides the class of the cast;
        // for example, type 3 returns it as UpdateCallback.
        switch (type) {
            case 0:
                return (ResultObserverFunction) function;
            case 1:
                return (ResultObserverFunction) function;
            case 2:
                return (ChangeHandler) function;
            case 3:
                return (UpdateCallback) function;
            case 4:
                return (ResultObserverFunction) function;
            case 5:
                return (ResultObserverFunction) function;
            case 6:
                return (ResultObserverFunction) function;
            case 7:
                return (ResultHandler) function;
            case 8:
                return (ResultObserverFunction) function;
            case 9:
                return (ResultObserverFunction) function;
            case 10:
                return (ResultObserverFunction) function;
            default:
                return (ResultObserverFunction) function;
        }
    }

    @Override
    public final void onChanged(Object value) {
        // Forwards value unchanged and returns; no case filters, transforms or swallows it, and a
        // null value is passed on as it is.
        switch (type) {
            case 0:
                {
                    ((ResultObserverFunction) function).invoke(value);
                    return;
                }
            case 1:
                {
                    ((ResultObserverFunction) function).invoke(value);
                    return;
                }
            case 2:
                {
                    ((ChangeHandler) function).invoke(value);
                    return;
                }
            case 3:
                {
                    ((UpdateCallback) function).invoke(value);
                    return;
                }
            case 4:
                {
                    ((ResultObserverFunction) function).invoke(value);
                    return;
                }
            case 5:
                {
                    ((ResultObserverFunction) function).invoke(value);
                    return;
                }
            case 6:
                {
                    ((ResultObserverFunction) function).invoke(value);
                    return;
                }
            case 7:
                {
                    ((ResultHandler) function).invoke(value);
                    return;
                }
            case 8:
                {
                    ((ResultObserverFunction) function).invoke(value);
                    return;
                }
            case 9:
                {
                    ((ResultObserverFunction) function).invoke(value);
                    return;
                }
            case 10:
                {
                    ((ResultObserverFunction) function).invoke(value);
                    return;
                }
            default:
                {
                    ((ResultObserverFunction) function).invoke(value);
                    return;
                }
        }
    }

    @Override
    public final boolean equals(Object other) {
        // Anything that is not both an Observer and an fi.h is unequal; otherwise the function's
        // own equals decides against the other object's a() result, and the cast does not change
        // which equals runs.
        switch (type) {
            case 0:
                // Example: two adapters with types 0 and 5 wrapping the same function; the other's
                // a() returns that function, so this returns true.
                return other instanceof Observer && other instanceof fi.h ? ((ResultObserverFunction) function).equals(((fi.h) other).a())
                        : false;
            case 1:
                return other instanceof Observer && other instanceof fi.h ? ((ResultObserverFunction) function).equals(((fi.h) other).a())
                        : false;
            case 2:
                return other instanceof Observer && other instanceof fi.h ? ((ChangeHandler) function).equals(((fi.h) other).a())
                        : false;
            case 3:
                return other instanceof Observer && other instanceof fi.h ? ((UpdateCallback) function).equals(((fi.h) other).a())
                        : false;
            case 4:
                return other instanceof Observer && other instanceof fi.h ? ((ResultObserverFunction) function).equals(((fi.h) other).a())
                        : false;
            case 5:
                return other instanceof Observer && other instanceof fi.h ? ((ResultObserverFunction) function).equals(((fi.h) other).a())
                        : false;
            case 6:
                return other instanceof Observer && other instanceof fi.h ? ((ResultObserverFunction) function).equals(((fi.h) other).a())
                        : false;
            case 7:
                return other instanceof Observer && other instanceof fi.h ? ((ResultHandler) function).equals(((fi.h) other).a())
                        : false;
            case 8:
                return other instanceof Observer && other instanceof fi.h ? ((ResultObserverFunction) function).equals(((fi.h) other).a())
                        : false;
            case 9:
                return other instanceof Observer && other instanceof fi.h ? ((ResultObserverFunction) function).equals(((fi.h) other).a())
                        : false;
            case 10:
                return other instanceof Observer && other instanceof fi.h ? ((ResultObserverFunction) function).equals(((fi.h) other).a())
                        : false;
            default:
                return other instanceof Observer && other instanceof fi.h ? ((ResultObserverFunction) function).equals(((fi.h) other).a())
                        : false;
        }
    }

    @Override
    public final int hashCode() {
        // Every branch yields the function's own hashCode, matching equals, which also compares by
        // the function, so equal adapters hash alike.
        switch (type) {
            case 0:
                return ((ResultObserverFunction) function).hashCode();
            case 1:
                return ((ResultObserverFunction) function).hashCode();
            case 2:
                return ((ChangeHandler) function).hashCode();
            case 3:
                return ((UpdateCallback) function).hashCode();
            case 4:
                return ((ResultObserverFunction) function).hashCode();
            case 5:
                return ((ResultObserverFunction) function).hashCode();
            case 6:
                return ((ResultObserverFunction) function).hashCode();
            case 7:
                return ((ResultHandler) function).hashCode();
            case 8:
                return ((ResultObserverFunction) function).hashCode();
            case 9:
                return ((ResultObserverFunction) function).hashCode();
            case 10:
                return ((ResultObserverFunction) function).hashCode();
            default:
                return ((ResultObserverFunction) function).hashCode();
        }
    }
}
