/*
 * Runs one of three actions chosen by kind, over a target and five captured values whose meaning
 * depends on kind. Kinds 0 and 1 read values with getValue, write flags with setValue and may call
 * PhoneLoginViewModel.login. Any other kind treats the target as a SavedValueHolder, updates it
 * and re-registers it when needed. Every cast follows kind, so a value of the wrong type for its
 * kind throws ClassCastException when invoked.
 */
package app.ui.callbacks;

import androidx.compose.runtime.f1_2;

import app.auth.PhoneLoginViewModel;
import app.binding.ObjectHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import saveable.RegistryEntry;
import saveable.SavedValueHolder;
import saveable.StateRegistry;
import saveable.ValueSaver;

public final class MultiActionLambda implements Function0 {
    public final int kind;
    public final Object target;
    public final Object value1;
    public final Object value2;
    public final Object value3;
    public final Object value4;
    public final Object value5;

    public MultiActionLambda(Object target, Object value1, Object value2,
                             Object value3, Object value4, Object value5, int kind) {
        this.kind = kind;
        this.target = target;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
        this.value5 = value5;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Sets the first flag, logs in when both inputs hold at least four characters, then clears the last flag
                f1_2 flagState = (f1_2) value1;
                // The first flag is set before the length checks, so it becomes true even when no
                // login happens.
                Boolean flag = true;
                flagState.setValue(flag);

                f1_2 firstInputState = (f1_2) value2;
                String text = (String) firstInputState.getValue();
                // For example, a first input of "123" has length 3, so login is skipped, but the
                // last flag is still cleared.
                if (text.length() >= 4) {
                    f1_2 secondInputState = (f1_2) value3;
                    text = (String) secondInputState.getValue();
                    if (text.length() >= 4) {
                        // login receives value4, value3 and value2 in that order, the reverse of
                        // case 1, so swapping the captured values changes which input goes to
                        // which parameter.
                        text = (String) ((f1_2) value4).getValue();
                        ((PhoneLoginViewModel) target).login((String) text,
                                (String) ((f1_2) value3).getValue(),
                                (String) firstInputState.getValue());
                    }
                }

                ((f1_2) value5).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                // Logs in when the flag is set, otherwise raises the last flag
                if (((Boolean) ((f1_2) value1).getValue()).booleanValue()) {
                    ((PhoneLoginViewModel) target).login((String) ((f1_2) value2).getValue(),
                            (String) ((f1_2) value3).getValue(),
                            (String) ((f1_2) value4).getValue());
                } else {
                    ((f1_2) value5).setValue(true);
                }

                return Unit.INSTANCE;
            default:
                // Updates the holder and registers it again when its registry or key changed
                SavedValueHolder holder = (SavedValueHolder) target;
                StateRegistry oldRegistry = holder.registry;
                StateRegistry newRegistry = (StateRegistry) value2;
                boolean changed = false;
                // The registry is compared by reference and the key with null-safe equals, so an
                // equal but distinct key string does not count as a change.
                if (oldRegistry != newRegistry) {
                    holder.registry = newRegistry;
                    changed = true;
                }

                if (!Intrinsics.areEqual(holder.key, (String) value3)) {
                    holder.key = (String) value3;
                    changed = true;
                }

                // The saver, value and inputs are replaced on every call, whether or not anything
                // changed.
                holder.saver = (ValueSaver) value1;
                holder.value = value4;
                Object[] inputs = (Object[]) value5;
                holder.inputs = inputs;
                RegistryEntry entry = holder.entry;
                // Re-registration needs an existing entry; with none, the new registry and key are
                // only stored. The entry must be an ObjectHolder, or the cast throws. It is
                // cleared before register() runs.
                if (entry != null && changed) {
                    ((ObjectHolder) entry).removeListener();
                    holder.entry = null;
                    holder.register();
                }

                return Unit.INSTANCE;
        }
    }
}
