package androidx.compose.runtime;

import android.content.Context;

import androidx.emoji2.emojipicker.EmojiPickerView;
import androidx.recyclerview.widget.GridLayoutManager;

import com.dratevex.um3.ui.chat.database.dao.ChatMessageDao_Impl;
import com.dratevex.um3.utils.WebUtils;

import java.util.List;
import java.util.concurrent.CancellationException;

public final class w1_2 implements kotlin.jvm.functions.Function1 {
    public final int a;
    public final Object b;
    public final Object c;

    @Override
    public final Object invoke(Object modified) {
        switch (a) {
            default: {
                int offset = (Integer) modified;
                androidx.compose.ui.text.AnnotatedString text = (androidx.compose.ui.text.AnnotatedString) b;
                // A null result means no AGREEMENT annotation at the tapped offset.
                androidx.compose.ui.text.AnnotatedString.Range agreement = (androidx.compose.ui.text.AnnotatedString.Range) kotlin.collections.CollectionsKt.firstOrNull(text.getStringAnnotations("AGREEMENT", offset, offset));
                Context context = (Context) c;
                if (agreement != null) {
                    String agreementUrl = (String) agreement.getItem();
                    WebUtils.openSystemWeb(context, agreementUrl);
                }
                // Both annotations are checked independently. An offset that carries both opens
                // two pages.
                androidx.compose.ui.text.AnnotatedString.Range policy = (androidx.compose.ui.text.AnnotatedString.Range) kotlin.collections.CollectionsKt.firstOrNull(text.getStringAnnotations("POLICY", offset, offset));
                if (policy != null) {
                    String policyUrl = (String) policy.getItem();
                    WebUtils.openSystemWeb(context, policyUrl);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    public w1_2(int a, Object b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
