/*
 * Holds one shared SlotLambda wrapping ButtonContent.FALLBACK_BUTTON, created at class load.
 */
package app.ui.callbacks;

import uikit.SlotLambda;

public abstract class FilterLambdaHolder {
    public static final SlotLambda FILTER_LAMBDA = new SlotLambda(-430157818, ButtonContent.FALLBACK_BUTTON, false);
}
