package app.chat.span;

import android.text.TextUtils;

import com.dratevex.apebase.base.TargetLanguage;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument function chosen by kind. Kind 12 tests a profile's target-language entry and
 * answers TRUE for an entry that is null or has no code, so removeIf drops it before the list is
 * saved.
 */
public final class WordTransform implements Function1 {
    public final int kind;

    public WordTransform(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        TargetLanguage language = (TargetLanguage) value;
        return language == null || TextUtils.isEmpty(language.getCode());
    }
}
