/*
 * One controller class whose mode, fixed at construction, chooses which WorkSpec field it tests
 * and how a tracked value is judged. matchesWorkSpec decides whether a work spec is subject to
 * this constraint; isUnmet expects a Boolean for modes 0, 1 and any other mode, and a NetworkState
 * for modes 2 and 3. The two switches must stay aligned, because a mode added to one needs the
 * matching case in the other.
 */
package work.constraints2;

import android.os.Build;

import app.ui.row.WorkSpec;

import e6.ConstraintTracker;

import fi.Intrinsics;

import work.constraints.NetworkState;

public final class MultiModeConstraintController extends ConstraintController {
    public final int mode;

    public MultiModeConstraintController(ConstraintTracker constraintTracker, int constraintMode) {
        super(constraintTracker);
        this.mode = constraintMode;
    }

    @Override
    public final boolean matchesWorkSpec(WorkSpec workSpec) {
        int mode = this.mode;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(workSpec, "workSpec");
                return workSpec.j.b;
            case 1:
                Intrinsics.checkNotNullParameter(workSpec, "workSpec");
                return workSpec.j.d;
            case 2:
                Intrinsics.checkNotNullParameter(workSpec, "workSpec");
                return workSpec.j.a == 2;
            case 3:
                Intrinsics.checkNotNullParameter(workSpec, "workSpec");
                int i = workSpec.j.a;
                if (i == 3) {
                    return true;
                }
                // Mode 3 matches when workSpec.j.a is 3, and also when it is 6 on API level 30 or
                // later; for example a = 6 gives false on API 29 and true on API 30.
                return Build.VERSION.SDK_INT >= 30 && i == 6;
            default:
                Intrinsics.checkNotNullParameter(workSpec, "workSpec");
                return workSpec.j.e;
        }
    }

    @Override
    public final boolean isUnmet(Object obj) {
        switch (this.mode) {
            case 0:
                return !((Boolean) obj).booleanValue();
            case 1:
                return !((Boolean) obj).booleanValue();
            case 2:
                NetworkState networkState = (NetworkState) obj;
                Intrinsics.checkNotNullParameter(networkState, "value");
                // Mode 2 is unmet when the network is disconnected or not validated; mode 3 is
                // unmet when it is disconnected or metered.
                return !networkState.isConnected || !networkState.isValidated;
            case 3:
                NetworkState networkState2 = (NetworkState) obj;
                Intrinsics.checkNotNullParameter(networkState2, "value");
                return !networkState2.isConnected || networkState2.isMetered;
            default:
                return !((Boolean) obj).booleanValue();
        }
    }
}
