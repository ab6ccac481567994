/*
 * Listener event that keeps an integer id; handling it throws whatever the helper call builds from
 * the listener.
 */
package app.player.events;

import listeners.ListenerEvent;

import player.PlayerListener;

public final class ErrorThrower implements ListenerEvent {
    public final int id;

    public ErrorThrower(int id) {
        this.id = id;
    }

    @Override
    public final void handle(PlayerListener listener) {
        int i = this.id;
        throw com.tencent.qcloud.tuicore.util.a_2.e(listener);
    }
}
