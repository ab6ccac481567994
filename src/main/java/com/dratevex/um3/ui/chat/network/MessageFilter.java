/*
 * Adapts a MessageMapper to java.util.function.Predicate so it can go wherever a Predicate is
 * expected. test casts handler to MessageMapper and the result to Boolean, so any other handler
 * type throws ClassCastException.
 */
package com.dratevex.um3.ui.chat.network;

import java.util.function.Predicate;

public final class MessageFilter implements Predicate {

    public final int kind;
    public final kotlin.jvm.functions.Function1 handler;

    public MessageFilter(kotlin.jvm.functions.Function1 handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    // kind 0 serves receiveMessage, any other value serves syncMessage
    @Override
    public final boolean test(Object entity) {
        switch (kind) {
            case 0:
                return (Boolean) ((MessageMapper) handler).invoke(entity);
            default:
                return (Boolean) ((MessageMapper) handler).invoke(entity);
        }
    }
}
