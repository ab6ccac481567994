package com.dratevex.um3.ui.chat.database;

// Lazy initializer: index 0 creates the chat room DAO, any other index the chat message DAO.
public final class ChatDaoFactory implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final Um3Database_Impl database;

    public ChatDaoFactory(Um3Database_Impl database, int i) {
        this.index = i;
        this.database = database;
    }

    @Override
    public final Object invoke() {
        // Um3Database_Impl passes 0 for rooms and 1 for messages. Any value other than 0 also
        // yields the message DAO.
        switch (this.index) {
            case 0:
                return Um3Database_Impl.newChatRoomDao(this.database);
            default:
                return Um3Database_Impl.newChatMessageDao(this.database);
        }
    }
}
