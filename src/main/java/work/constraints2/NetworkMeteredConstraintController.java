/*
 * Controller for work specs whose workSpec.j.a equals 5. isUnmet expects a NetworkState and
 * reports unmet when the network is disconnected or not metered, so the constraint holds only on a
 * connected, metered network; for example, connected and unmetered gives unmet.
 */
package work.constraints2;

import app.ui.row.WorkSpec;

import e6.ConstraintTracker;

import fi.Intrinsics;

import org.jetbrains.annotations.NotNull;

import work.constraints.NetworkState;

import x5.AppLogger;

public final class NetworkMeteredConstraintController extends ConstraintController {
    static {
        // The prefixed tag is computed and checked non-null, but it is not stored anywhere.
        String tagWithPrefix = AppLogger.tagWithPrefix("NetworkMeteredCtrlr");
        Intrinsics.checkNotNullExpressionValue(tagWithPrefix, "tagWithPrefix(\"NetworkMeteredCtrlr\")");
    }

    public NetworkMeteredConstraintController(@NotNull ConstraintTracker tracker) {
        super(tracker);
    }

    @Override
    public final boolean matchesWorkSpec(@NotNull WorkSpec workSpec) {
        Intrinsics.checkNotNullParameter(workSpec, "workSpec");
        return workSpec.j.a == 5;
    }

    @Override
    public final boolean isUnmet(Object value) {
        NetworkState state = (NetworkState) value;
        boolean z;
        Intrinsics.checkNotNullParameter(state, "value");
        if (!state.isConnected || !state.isMetered) {
            z = true;
        } else {
            z = false;
        }
        return z;
    }
}
