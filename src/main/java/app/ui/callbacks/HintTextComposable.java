/*
 * Draws one of four fixed texts through TextKit.text, choosing the text by the index given at
 * construction. The two input hints are looked up as string resources through
 * MapUtils.stringResource with the composer. The privacy title and the agreement notice are passed
 * as literal strings. Each branch either calls Q() on the composer or draws the text, and every
 * branch returns Unit.
 */
package app.ui.callbacks;

import androidx.compose.runtime.r_2;

import com.dratevex.um3.R;

import helpers.MapUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import widgets.TextKit;

/**
 * Composable text contents: phone hint, code hint, privacy title and agreement notice.
 */
public final class HintTextComposable implements Function2 {
    /**
     * Indexes 0 to 3 map, in order, to the four branches of invoke.
     */
    public static final HintTextComposable PHONE_HINT = new HintTextComposable(0);
    public static final HintTextComposable CODE_HINT = new HintTextComposable(1);
    public static final HintTextComposable PRIVACY_TEXT = new HintTextComposable(2);
    public static final HintTextComposable AGREEMENT_TEXT = new HintTextComposable(3);

    /**
     * Any value outside 0 to 2 falls to the default branch and draws the agreement notice.
     */
    public final int index;

    public HintTextComposable(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (index) {
            case 0: {
                r_2 composerImpl = (r_2) composer;
                // Skip when nothing changed and the composer allows skipping
                if ((((Number) changed).intValue() & 3) == 2 && composerImpl.z()) composerImpl.Q(); else TextKit.text(
                    MapUtils.stringResource(R.string.tv_input_phone_hint, composerImpl),
                    null,
                    0L,
                    0L,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composerImpl,
                    0, 0, 131070
                );
                return Unit.INSTANCE;
            }
            // Same shape as case 0; only the resource id differs.
            case 1: {
                r_2 composerImpl = (r_2) composer;
                // Only the low two bits of changed matter here. For example, 2 or 6 give 2 and may
                // skip, while 0, 1 or 3 always lead to drawing the text.
                if ((((Number) changed).intValue() & 3) == 2 && composerImpl.z()) composerImpl.Q(); else TextKit.text(
                    MapUtils.stringResource(R.string.tv_input_code_hint, composerImpl),
                    null,
                    0L,
                    0L,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composerImpl,
                    0, 0, 131070
                );
                return Unit.INSTANCE;
            }
            case 2: {
                r_2 composerImpl = (r_2) composer;
                // The title is a literal rather than a resource lookup, and this call passes 6
                // where the hint branches pass 0 as the first trailing integer; the default branch
                // does the same.
                if ((((Number) changed).intValue() & 3) == 2 && composerImpl.z()) composerImpl.Q(); else TextKit.text(
                    "隐私政策和用户协议",
                    null,
                    0L,
                    0L,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composerImpl,
                    6, 0, 131070
                );
                return Unit.INSTANCE;
            }
            default: {
                r_2 composerImpl = (r_2) composer;
                if ((((Number) changed).intValue() & 3) == 2 && composerImpl.z()) composerImpl.Q(); else TextKit.text(
                    "请您仔细阅读并同意《用户协议》和《隐私政策》的全部内容...",
                    null,
                    0L,
                    0L,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composerImpl,
                    6, 0, 131070
                );
                return Unit.INSTANCE;
            }
        }
    }
}
