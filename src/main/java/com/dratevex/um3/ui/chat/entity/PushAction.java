/*
 * Holds the action strings a push payload can carry, for a chat message or a friend request.
 */
package com.dratevex.um3.ui.chat.entity;

/**
 * 推送过来的action
 */
public final class PushAction {

  public static final PushAction INSTANCE = new PushAction();

  private PushAction() {
  }

  /** 聊天消息的推送 */
  public static final String PUSH_CHAT = "chat";

  /** 添加好友的推送 */
  public static final String PUSH_FRIEND_REQUEST = "friend_request";
}
