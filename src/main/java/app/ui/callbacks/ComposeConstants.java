package app.ui.callbacks;

/**
 * Compose常量定义类
 */
public abstract class ComposeConstants {
    // 开始聊天按钮内容的Composable lambda
    public static final u0.d_2 COMPOSABLE_LAMBDA =
        new u0.d_2(-510107095, ButtonContent.START_CHAT_BUTTON, false);
}
