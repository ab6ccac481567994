/*
 * Binds one stored Message and exposes it as a Kotlin one-argument function: invoke casts its
 * argument to SendMessage and returns what MessageWebsocketService.matchesMessage says about that
 * pair. An argument of another type throws ClassCastException.
 */
package com.dratevex.um3.ui.chat.network;

import com.dratevex.um3.ui.chat.database.table.Message;

public final class MessageMapper implements kotlin.jvm.functions.Function1 {
 public final int kind;
 public final Message message;

 public MessageMapper(Message message, int kind) {
     this.kind = kind;
     this.message = message;
 }

 // kind 0 serves receiveMessage, any other value serves syncMessage
 @Override
 public final Object invoke(Object entity) {
     switch (kind) {
         case 0:
             return MessageWebsocketService.matchesMessage(message, (SendMessage) entity);
         default:
             return MessageWebsocketService.matchesMessage(message, (SendMessage) entity);
     }
 }
}
