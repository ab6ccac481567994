/*
 * Builds seven static SlotLambda instances at class load. Each binds a fixed integer key to one of
 * the shared HintTextComposable or ButtonContent instances, with false as the third argument.
 * Every reference to a field therefore reads the same object.
 */
package app.ui.callbacks;

import uikit.SlotLambda;

/**
 * Composable lambdas wrapping the hint, button and privacy text contents.
 */
public abstract class ComposableLambdaHolder {
    public static final SlotLambda PHONE_HINT_LAMBDA = new SlotLambda(-421031120, HintTextComposable.PHONE_HINT, false);
    public static final SlotLambda CODE_HINT_LAMBDA = new SlotLambda(-772592857, HintTextComposable.CODE_HINT, false);
    /**
     * The login button and the two agreement-choice slots wrap ButtonContent instances, while the
     * hint, privacy and agreement slots wrap HintTextComposable instances.
     */
    public static final SlotLambda LOGIN_BUTTON_LAMBDA = new SlotLambda(-1249665535, ButtonContent.LOGIN_BUTTON, false);
    public static final SlotLambda AGREE_TEXT_LAMBDA = new SlotLambda(631933718, ButtonContent.AGREE_TEXT_BUTTON, false);
    public static final SlotLambda DISAGREE_TEXT_LAMBDA = new SlotLambda(87061144, ButtonContent.DISAGREE_TEXT_BUTTON, false);
    public static final SlotLambda PRIVACY_LAMBDA = new SlotLambda(400916957, HintTextComposable.PRIVACY_TEXT, false);
    public static final SlotLambda AGREEMENT_LAMBDA = new SlotLambda(128480670, HintTextComposable.AGREEMENT_TEXT, false);
}
