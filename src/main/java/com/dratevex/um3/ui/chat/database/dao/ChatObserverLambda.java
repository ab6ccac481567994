/*
 * Serves two unrelated jobs behind one Function1, chosen by kind. Kind 0 treats the three stored
 * objects as strings and forwards them, with the SQLiteConnection passed to invoke, to
 * appendTranslationLambda. Every other kind ignores the invoke argument. It wraps third in a
 * StateObserver, passes second and that observer to d on first, and returns an ObserverDisposable
 * built from first and the observer.
 */
package com.dratevex.um3.ui.chat.database.dao;

import effects.ObserverDisposable;
import kotlin.jvm.functions.Function1;
import observers.StateObserver;
import androidx.sqlite.SQLiteConnection;

import androidx.compose.runtime.f1_2;
import androidx.lifecycle.d0_2;
import androidx.lifecycle.e0_2;
import androidx.lifecycle.w_2;

public final class ChatObserverLambda implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ChatObserverLambda(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.second;
        Object obj3 = this.third;
        Object obj4 = this.first;
        switch (i) {
            case 0:
                // For kind 0, the invoke argument must be a SQLiteConnection and all three stored
                // objects must be Strings, otherwise a cast throws.
                return ChatMessageDao_Impl.appendTranslationLambda((String) obj4, (String) obj2, (String) obj3, (SQLiteConnection) obj);
            default:
                // Each invoke builds a fresh StateObserver, so every call returns a disposable
                // tied to its own observer instance.
                StateObserver stateObserver = new StateObserver((f1_2) obj3);
                w_2 owner = (w_2) obj2;
                d0_2 liveData = (e0_2) obj4;
                liveData.d(owner, stateObserver);
                return new ObserverDisposable(4, liveData, stateObserver);
        }
    }
}
