package com.dratevex.um3.ui.home.view.activity;

import app.canvas.c_2;
import app.canvas.j0_2;
import app.canvas.j_2;
import app.canvas.n_2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.runtime.a1_2;
import androidx.compose.runtime.b_2;
import androidx.compose.runtime.f1_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.p1_2;
import androidx.compose.runtime.r_2;
import androidx.compose.runtime.t1_2;
import androidx.compose.runtime.x1_2;

import app.ui.callbacks.ComposeConstants;
import app.ui.callbacks.LaunchActivityComposable;
import app.ui.callbacks.LaunchComposeContent;
import app.ui.callbacks.LaunchRouter;
import app.ui.compose.ComposeUpdates;

import com.dratevex.um3.R;
import com.dratevex.um3.ui.application.ApeApplication;
import com.dratevex.um3.ui.base.EdgeToEdgeBaseActivity;
import com.dratevex.um3.weight.popupwindow.FirstPrivacyPopupWindow;
import com.bumptech.glide.d_2;

import java.util.Arrays;

import k0.m_2;
import k0.n1_2;
import k0.o0_2;
import k0.s0_2;
import k0.t0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import rh.y_2;

import v1.u_2;

import x1.f_2;
import x1.g_2;
import x1.h;

import x5.t_2;

import y1.h0_2;

import app.chat.job.a_2;
import app.chat.job.e_2;
import app.chat.job.o_2;

@SuppressLint("CustomSplashScreen")
public final class LaunchActivity extends EdgeToEdgeBaseActivity {
    public FirstPrivacyPopupWindow privacyPopup;

    public static final int DEFAULT_FLAG = 0;

    public LaunchActivity() {
        super();
    }

    /**
     * changed carries the caller's bit flags for topPadding, bottomPadding and this. It is passed
     * unchanged to LaunchActivityComposable at the end so the same call can be repeated.
     */
    public final void renderContent(int topPadding, int bottomPadding, r_2 composer, int changed) {
        composer.W(1132842954);
        // Skip the whole group when no input has changed.
        if(((changed | (composer.d(topPadding) ? 4 : 2) | (composer.d(bottomPadding) ? 32 : 16) | (composer.h(this) ? 256 : 128)) & 0x93) == 146 && composer.z()) {
            composer.Q();
        }
        else {
            // showButton wraps the remembered state so the same holder reaches both the button
            // check and LaunchRouter.
            Ref.ObjectRef showButton = new Ref.ObjectRef();
            composer.V(2080309064);
            Object remembered = composer.K();
            a1_2 empty = l_2.a;
            // The state is created with false only when nothing is stored yet. Later passes reuse
            // the stored object, so the button stays hidden until that state becomes true.
            if(remembered == empty) {
                remembered = b_2.t(Boolean.FALSE);
                composer.e0(remembered);
            }

            f1_2 showState = (f1_2)remembered;
            composer.q(false);
            showButton.element = showState;
            Context context = (Context)composer.j(h0_2.b);
            z0.l_2 modifierCompanion = z0.l_2.a;
            FillElement fillMaxSize = androidx.compose.foundation.layout.b_2.b;
            u_2 boxPolicy = n_2.d(z0.b_2.a, false);
            int keyHash = Long.hashCode(composer.R);
            p1_2 locals = composer.l();
            o_2 boxModifier = a_2.c(composer, fillMaxSize);
            h.i0.getClass();
            x1.l_2 nodeFactory = g_2.b;
            composer.X();
            if(composer.Q) {
                composer.k(nodeFactory);
            }
            else {
                composer.h0();
            }

            f_2 setPolicy = g_2.e;
            b_2.x(composer, setPolicy, boxPolicy);
            f_2 setLocals = g_2.d;
            b_2.x(composer, setLocals, locals);
            f_2 setKeyHash = g_2.f;
            // The key hash is written when inserting, or when the stored value differs from the
            // current one.
            if((composer.Q) || !Intrinsics.areEqual(composer.K(), keyHash)) {
                ComposeUpdates.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
            }

            f_2 setModifier = g_2.c;
            b_2.x(composer, setModifier, boxModifier);
            d_2.c(t_2.I(R.mipmap.bg_start, composer), "背景图", fillMaxSize, null, v1.g_2.a, 0f, composer, 25008, 104);
            // The text column starts topPadding + 97 from the top. For example, topPadding 24
            // places it at 121.
            o_2 columnModifier = androidx.compose.foundation.layout.a_2.h(fillMaxSize, 0f, topPadding + 97, 0f, 0f, 13);
            e_2 centerAlignment = z0.b_2.m;
            a0.t_2 columnPolicy = a0.r_2.a(j_2.c, centerAlignment, composer, 48);
            int columnKeyHash = Long.hashCode(composer.R);
            p1_2 columnLocals = composer.l();
            o_2 columnMaterialized = a_2.c(composer, columnModifier);
            composer.X();
            if(composer.Q) {
                composer.k(nodeFactory);
            }
            else {
                composer.h0();
            }

            b_2.x(composer, setPolicy, columnPolicy);
            b_2.x(composer, setLocals, columnLocals);
            if((composer.Q) || !Intrinsics.areEqual(composer.K(), columnKeyHash)) {
                ComposeUpdates.updateKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }

            b_2.x(composer, setModifier, columnMaterialized);
            d_2.c(t_2.I(R.mipmap.app_logo, composer), "UM3 图标", androidx.compose.foundation.layout.b_2.f(80), null, null, 0f, composer, 432, 120);
            float spacing = 16;
            c_2.a(composer, androidx.compose.foundation.layout.b_2.b(modifierCompanion, spacing));
            long titleSize = n6.a_2.p(36);
            l2.l_2 fontWeight = l2.l_2.e;
            long textColor = g1.t_2.d;
            n1_2.b("UM3", null, textColor, titleSize, fontWeight, 0L, new r2.g_2(3), 0L, 0, false, 0, 0, null, composer, 200070, 0, 130514);
            composer.V(-140395237);
            // The extra spacer and invite line appear only when both sessionToken and sessionKey
            // are non-null. If either is null, nothing is added here.
            if(ApeApplication.sessionToken != null && ApeApplication.sessionKey != null) {
                c_2.a(composer, androidx.compose.foundation.layout.b_2.b(modifierCompanion, spacing));
                // sessionToken is the only format argument passed to tv_friend_invite_you_f.
                String inviteText = String.format(y_2.N(R.string.tv_friend_invite_you_f, composer), Arrays.copyOf(new Object[]{ApeApplication.sessionToken}, 1));
                long inviteSize = n6.a_2.p(18);
                long inviteLineHeight = n6.a_2.p(36);
                float inviteVertical = 0;
                n1_2.b(inviteText, androidx.compose.foundation.layout.a_2.g(modifierCompanion, spacing, inviteVertical, spacing, inviteVertical), textColor, inviteSize, fontWeight, 0L, new r2.g_2(3), inviteLineHeight, 0, false, 0, 0, null, composer, 200112, 6, 129488);
            }

            composer.q(false);
            c_2.a(composer, androidx.compose.foundation.layout.b_2.b(modifierCompanion, 8));
            String description;
            // This is the same condition as the invite line above, so the description always
            // matches whether that line is shown.
            if(ApeApplication.sessionToken != null && ApeApplication.sessionKey != null) {
                composer.V(-140365135);
                description = y_2.N(R.string.tv_friend_invite_you, composer);
                composer.q(false);
            }
            else {
                composer.V(-140362840);
                description = y_2.N(R.string.tv_um3_desc, composer);
                composer.q(false);
            }

            long descriptionSize = n6.a_2.p(16);
            long descriptionLineHeight = n6.a_2.p(40);
            float descriptionVertical = 0;
            n1_2.b(description, androidx.compose.foundation.layout.a_2.g(fillMaxSize, spacing, descriptionVertical, spacing, descriptionVertical), textColor, descriptionSize, null, 0L, new r2.g_2(3), descriptionLineHeight, 0, false, 0, 0, null, composer, 3504, 6, 129520);
            composer.q(true);
            composer.q(true);
            composer.V(2080417657);
            // The button column is added only while the remembered state is true. It starts out
            // false.
            if((Boolean)((f1_2)showButton.element).getValue()) {
                // The buttons sit bottomPadding + 92 above the bottom edge. For example,
                // bottomPadding 48 gives 140.
                o_2 buttonColumnModifier = androidx.compose.foundation.layout.a_2.h(fillMaxSize, 0f, 0f, 0f, bottomPadding + 92, 7);
                a0.t_2 buttonColumnPolicy = a0.r_2.a(j_2.d, centerAlignment, composer, 54);
                int buttonKeyHash = Long.hashCode(composer.R);
                p1_2 buttonLocals = composer.l();
                o_2 buttonMaterialized = a_2.c(composer, buttonColumnModifier);
                composer.X();
                if(composer.Q) {
                    composer.k(nodeFactory);
                }
                else {
                    composer.h0();
                }

                b_2.x(composer, setPolicy, buttonColumnPolicy);
                b_2.x(composer, setLocals, buttonLocals);
                if((composer.Q) || !Intrinsics.areEqual(composer.K(), buttonKeyHash)) {
                    ComposeUpdates.updateKeyHash(buttonKeyHash, composer, buttonKeyHash, setKeyHash);
                }

                b_2.x(composer, setModifier, buttonMaterialized);
                k0.l_2 buttonColors = m_2.a(textColor, 0L, composer, 14);
                float horizontalPadding = 72;
                j0_2 contentPadding = new j0_2(horizontalPadding, spacing, horizontalPadding, spacing);
                d0.d_2 themeShape = ((s0_2)composer.j(t0_2.a)).c;
                d0.b_2 cornerSize = new d0.b_2(12);
                themeShape.getClass();
                d0.d_2 buttonShape = new d0.d_2(cornerSize, cornerSize, cornerSize, cornerSize);
                composer.V(-1731330746);
                // The click handler is rebuilt when context or this differs, or when nothing is
                // stored yet. Otherwise the remembered handler is reused.
                boolean inputsChanged = composer.h(context) | composer.h(this);
                Object onClick = composer.K();
                if((inputsChanged) || onClick == empty) {
                    onClick = new x1_2(1, context, this);
                    composer.e0(onClick);
                }

                Function0 onClickAction = (Function0)onClick;
                composer.q(false);
                o0_2.b(onClickAction, modifierCompanion, false, buttonShape, buttonColors, null, contentPadding, ComposeConstants.COMPOSABLE_LAMBDA, composer, 805306416, 356);
                composer.q(true);
            }

            composer.q(false);
            Unit unit = Unit.INSTANCE;
            // LaunchRouter receives the same showButton holder that the check above reads.
            b_2.e(composer, new LaunchRouter(context, this, showButton, null), unit);
        }

        t1_2 scope = composer.s();
        // When composer.s() returns null, nothing is stored to repeat this call.
        if(scope == null) {
            return;
        }

        scope.d = new LaunchActivityComposable(this, topPadding, bottomPadding, changed);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LaunchComposeContent content = new LaunchComposeContent(this, 2);
        c.e_2.a(this, new u0.d_2(1369684761, content, true));
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        FirstPrivacyPopupWindow popup = this.privacyPopup;
        if(popup != null) {
            // While the privacy popup is showing, false is returned without calling super. So Back
            // neither leaves the screen here nor clears the session values.
            if(popup.isShowing()) {
                return false;
            }
        }

        // Back clears the values shown on the launch screen.
        if(keyCode == 4) {
            ApeApplication.sessionToken = null;
            ApeApplication.sessionKey = null;
        }

        // Only keyCode 4 (KEYCODE_BACK) clears the values. Every other key goes straight to super.
        return super.onKeyDown(keyCode, event);
    }
}
