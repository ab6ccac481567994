package app.chat.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.adapter.EditListAdapter;
import app.adapter.MixedItemAdapter;
import app.adapter.MultiTypeAdapter2;
import app.auth.RegionViewModel;
import app.callback.DownloadCallback;
import app.download.DownloadTask;
import app.download.TaggedHolder;
import app.friendlist.CollectSentenceFragment;
import app.res.StringRes;
import app.support.DelegateHolder;
import app.ui.callbacks.UserInfoEditCallbacks;
import app.ui.row.SlotHolder;
import app.util.ClickActions;
import com.dratevex.apebase.api.ApiHelper;
import com.dratevex.apebase.base.AppManager;
import com.dratevex.apebase.util.ToastUtils;
import com.dratevex.apebase.util.ted.TedPermissionUtils;
import com.dratevex.um3.ui.base.BaseActivity;
import com.dratevex.um3.ui.chat.view.activity.ChatPhotoShowActivity;
import com.dratevex.um3.ui.chat.view.activity.ChatSettingSelectActivity;
import com.dratevex.um3.ui.chat.view.activity.MyCollectActivity;
import com.dratevex.um3.ui.chat.view.activity.MyWordBookActivity;
import com.dratevex.um3.ui.home.entity.CityInfo;
import com.dratevex.um3.ui.home.view.activity.BlackListActivity;
import com.dratevex.um3.ui.home.view.activity.ChoiceAreaCodeActivity;
import com.dratevex.um3.ui.home.view.activity.ImageDetailActivity;
import com.dratevex.um3.ui.home.view.activity.LanguageSelectActivity;
import com.dratevex.um3.ui.home.view.activity.QuestionSelectActivity;
import com.dratevex.um3.ui.home.view.activity.SelectCountryOrCityActivity;
import com.dratevex.um3.weight.popupwindow.CollectPoPupWindow;
import com.dratevex.um3.weight.popupwindow.DailyAndHopePopupWindow;
import com.dratevex.um3.weight.popupwindow.EduSelectedPopupWindow;
import com.dratevex.um3.weight.popupwindow.LanguageLevelPopupWindow;
import com.dratevex.um3.weight.popupwindow.MBTIChoicePopupWindow;
import com.dratevex.um3.weight.popupwindow.UserLanguagePopupWindow;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector$Parameters;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.concurrent.Executors;

/**
 * Library code, left out of the build: the click actions of ActionClickListener that R8 merged in
 * from Material's text field end icons, the emoji picker and ExoPlayer's StyledPlayerControlView;
 * the libraries ship them.
 */
final class ActionClickListenerLibrary {
    public final int type;
    public final Object target;

    ActionClickListenerLibrary(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    public final void onClick(View view) {
        int index = 0;
        String nullText = null;
        Object target = this.target;
        switch (this.type) {
            case 11:
                {
                    com.google.android.material.textfield.c_2 textLayout = (com.google.android.material.textfield.c_2) target;
                    // Text is cleared only when the Editable is non-null, but q() runs whenever
                    // the EditText exists.
                    EditText editText = textLayout.i;
                    if (editText != null) {
                        Editable text = editText.getText();
                        if (text != null) {
                            text.clear();
                        }
                        textLayout.q();
                    }
                    return;
                }
            case 12:
                ((com.google.android.material.textfield.i_2) target).u();
                return;
            case 13:
                {
                    com.google.android.material.textfield.t_2 passwordLayout = (com.google.android.material.textfield.t_2) target;
                    TextView passwordView = passwordLayout.f;
                    if (passwordView != null) {
                        // The cursor position is read before the transformation method is swapped
                        // and restored after it, so toggling visibility keeps the caret in place.
                        // A negative value means no selection and is not restored.
                        int selectionEnd = passwordView.getSelectionEnd();
                        TextView current = passwordLayout.f;
                        // A field masked by PasswordTransformationMethod is revealed. A field with
                        // no method or any other method is masked.
                        if (current != null && current.getTransformationMethod() instanceof PasswordTransformationMethod) {
                            passwordLayout.f.setTransformationMethod(null);
                        } else {
                            passwordLayout.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        }
                        if (selectionEnd >= 0) {
                            passwordLayout.f.setSelection(selectionEnd);
                        }
                        passwordLayout.q();
                    }
                    return;
                }
            case 16:
                {
                    view.sendAccessibilityEvent(16384);
                    g4.g0_2 emojiItem = (g4.g0_2) target;
                    g4.h callback = emojiItem.b;
                    g4.h0_2 viewItem = emojiItem.f;
                    // The callback is never invoked without a view item; a null field ends in an
                    // exception.
                    if (viewItem == null) {
                        fi.l_2.k("emojiViewItem");
                        throw null;
                    }
                    callback.invoke(emojiItem, viewItem);
                    return;
                }
            case 23:
                {
                    // This click only reads a static field and the target's class; nothing else
                    // changes.
                    int playerFlag = StyledPlayerControlView.G0;
                    ((StyledPlayerControlView) target).getClass();
                    return;
                }
            case 24:
                {
                    sa.w_2 trackHolder = (sa.w_2) target;
                    StyledPlayerControlView playerView = trackHolder.f;
                    ra.i_2 trackSelector = playerView.w0;
                    // Parameters are rebuilt only when w0 is non-null. The
                    // exo_track_selection_auto string is written to r0.b[1] and t0 is dismissed in
                    // every case.
                    if (trackSelector != null) {
                        DefaultTrackSelector$Parameters parameters = trackSelector.r();
                        parameters.getClass();
                        ra.f_2 builder = new ra.f_2(parameters);
                        // Every index in trackHolder.a is applied to the builder in list order.
                        // The builder then goes to the selector in a single w call.
                        for (; index < trackHolder.a.size(); index++) {
                            builder.b((Integer) trackHolder.a.get(index));
                        }
                        ra.i_2 selector = playerView.w0;
                        selector.getClass();
                        selector.w(builder);
                    }
                    String autoText = playerView.getResources().getString(sa.q_2.exo_track_selection_auto);
                    playerView.r0.b[1] = autoText;
                    playerView.t0.dismiss();
                    return;
                }
            case 25:
                {
                    sa.a0_2 holder = (sa.a0_2) target;
                    int adapterPosition = holder.getAdapterPosition();
                    StyledPlayerControlView playerView = holder.d;
                    // Positions 0 and 1 each pass a different field to d. Any other position only
                    // dismisses t0.
                    if (adapterPosition == 0) {
                        playerView.d(playerView.s0);
                    } else if (adapterPosition == 1) {
                        playerView.d(playerView.y0);
                    } else {
                        playerView.t0.dismiss();
                    }
                    return;
                }
            case 26:
                {
                    sa.w_2 trackHolder = (sa.w_2) target;
                    StyledPlayerControlView playerView = trackHolder.f;
                    ra.i_2 trackSelector = playerView.w0;
                    // Unlike case 24, t0 is dismissed only when w0 is non-null, and each index
                    // gets both b and d(index, true).
                    if (trackSelector != null) {
                        DefaultTrackSelector$Parameters parameters = trackSelector.r();
                        parameters.getClass();
                        ra.f_2 builder = new ra.f_2(parameters);
                        for (; index < trackHolder.a.size(); index++) {
                            int intValue = (Integer) trackHolder.a.get(index);
                            builder.b(intValue);
                            builder.d(intValue, true);
                        }
                        ra.i_2 selector = playerView.w0;
                        selector.getClass();
                        selector.w(builder);
                        playerView.t0.dismiss();
                    }
                    return;
                }
            case 27:
                {
                    sa.j0_2 controller = (sa.j0_2) target;
                    // g() runs on every click. q or r starts only for the overflow show or hide
                    // button; any other view id stops after g().
                    controller.g();
                    if (view.getId() == sa.m_2.exo_overflow_show) {
                        controller.q.start();
                    } else if (view.getId() == sa.m_2.exo_overflow_hide) {
                        controller.r.start();
                    }
                    return;
                }
        }
    }
}
