/*
 * An immutable value made of connected, validated, metered and not-roaming flags. It is compared
 * and hashed field by field, so two instances with equal flags are interchangeable as map keys.
 */
package work.constraints;

public final class NetworkState {
    public final boolean isConnected;
    public final boolean isValidated;
    public final boolean isMetered;
    public final boolean isNotRoaming;

    public NetworkState(boolean isConnected, boolean isValidated, boolean isMetered, boolean isNotRoaming) {
        this.isConnected = isConnected;
        this.isValidated = isValidated;
        this.isMetered = isMetered;
        this.isNotRoaming = isNotRoaming;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(object instanceof NetworkState)) {
            return false;
        }
        NetworkState other = (NetworkState) object;
        if (this.isConnected != other.isConnected) {
            return false;
        }
        if (this.isValidated != other.isValidated) {
            return false;
        }
        if (this.isMetered != other.isMetered) {
            return false;
        }
        return this.isNotRoaming == other.isNotRoaming;
    }

    @Override
    public final int hashCode() {
        // Each flag counts as 0 or 1 in a base-31 sum. All false gives 0, only isConnected gives
        // 31*31*31 = 29791, and all true gives 30784.
        int i = (this.isConnected ? 1 : 0) * 31;
        int i4 = (i + (this.isValidated ? 1 : 0)) * 31;
        int i5 = (i4 + (this.isMetered ? 1 : 0)) * 31;
        return i5 + (this.isNotRoaming ? 1 : 0);
    }

    @Override
    public final String toString() {
        // Prints every field by name, in declaration order.
        return "NetworkState(isConnected=" + isConnected + ", isValidated=" + isValidated + ", isMetered=" + isMetered
                + ", isNotRoaming=" + isNotRoaming + ")";
    }
}
