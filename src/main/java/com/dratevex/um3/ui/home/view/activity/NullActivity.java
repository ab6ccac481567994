package com.dratevex.um3.ui.home.view.activity;

import app.canvas.c_2;
import app.canvas.j_2;
import app.canvas.n_2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.runtime.p1_2;
import androidx.compose.runtime.r_2;
import androidx.compose.runtime.t1_2;

import app.ui.callbacks.NullActivityContent;
import app.ui.callbacks.NullActivityHeader;
import app.ui.callbacks.SplashNavigator;

import com.dratevex.um3.R;
import com.dratevex.um3.ui.application.ApeApplication;
import com.dratevex.um3.ui.base.EdgeToEdgeBaseActivity;
import com.bumptech.glide.d_2;

import compose.ComposerHelper;

import g1.c0_2;
import g1.t_2;

import java.util.Arrays;
import java.util.List;

import k0.n1_2;

import qh.q_2;

import rh.m_2;
import rh.y_2;

import v1.u_2;

import wf.b_2;

import x1.f_2;
import x1.g_2;
import x1.h;

import y1.h0_2;

import app.chat.job.a_2;
import app.chat.job.e_2;
import app.chat.job.l_2;
import app.chat.job.o_2;

/**
 * Splash-style screen. It shows a background image under a vertical gradient, then an icon, the
 * title "UM3" and a description, and runs SplashNavigator as an effect.
 */
public final class NullActivity extends EdgeToEdgeBaseActivity {
    public static final int DEFAULT_FLAG = 0;
    public boolean fromStart;

    /**
     * topPadding is added to the column's top offset. changed is handed on as is to
     * NullActivityHeader after the body.
     */
    public final void Content(int topPadding, r_2 composer, int changed) {
        composer.W(458723111);
        if (((changed | (composer.d(topPadding) ? 4 : 2) | (composer.h(this) ? 32 : 16)) & 0x13) == 18 && composer.z()) {
            composer.Q();
        } else {
            Context context = (Context) composer.j(h0_2.b);
            t_2[] colors = new t_2[2];
            long topColor = b_2.h(R.color.color_333333, composer);
            colors[0] = new t_2(topColor);
            long bottomColor = b_2.h(R.color.color_333333_00, composer);
            colors[1] = new t_2(bottomColor);
            List colorList = m_2.T(colors);
            long gradientStart = x5.t_2.a(0.0F, 0.0F);
            // The end point's y is positive infinity, so the gradient is not tied to a fixed
            // height. It runs from color_333333 to color_333333_00.
            long gradientEnd = x5.t_2.a(0.0F, Float.POSITIVE_INFINITY);
            c0_2 gradient = new c0_2(colorList, gradientStart, gradientEnd);
            l_2 modifier = l_2.a;
            FillElement fillMaxSize = androidx.compose.foundation.layout.b_2.b;
            // Outer box: background image with the gradient on top
            u_2 boxPolicy = n_2.d(z0.b_2.a, false);
            int boxKeyHash = Long.hashCode(composer.R);
            p1_2 boxLocals = composer.l();
            o_2 boxModifier = a_2.c(composer, fillMaxSize);
            h.i0.getClass();
            x1.l_2 nodeFactory = g_2.b;
            composer.X();
            if (composer.Q) {
                composer.k(nodeFactory);
            } else {
                composer.h0();
            }
            f_2 setMeasurePolicy = g_2.e;
            androidx.compose.runtime.b_2.x(composer, setMeasurePolicy, boxPolicy);
            f_2 setLocals = g_2.d;
            androidx.compose.runtime.b_2.x(composer, setLocals, boxLocals);
            f_2 setKeyHash = g_2.f;
            if (composer.Q || !fi.l_2.a(composer.K(), boxKeyHash)) {
                ComposerHelper.setCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash);
            }
            f_2 setModifier = g_2.c;
            androidx.compose.runtime.b_2.x(composer, setModifier, boxModifier);
            d_2.c(x5.t_2.I(R.mipmap.bg_start, composer), "\u80cc\u666f\u56fe", fillMaxSize, null, v1.g_2.a, 0.0F, composer, 25008, 104);
            n_2.a(androidx.compose.foundation.a_2.a(fillMaxSize, gradient), composer, 0);
            // Column with icon, title and description
            o_2 columnModifier = androidx.compose.foundation.layout.a_2.h(fillMaxSize, 0.0F, topPadding + 97, 0.0F, 0.0F, 13);
            e_2 horizontalAlignment = z0.b_2.m;
            a0.t_2 columnPolicy = a0.r_2.a(j_2.c, horizontalAlignment, composer, 48);
            int columnKeyHash = Long.hashCode(composer.R);
            p1_2 columnLocals = composer.l();
            o_2 materializedColumn = a_2.c(composer, columnModifier);
            composer.X();
            if (composer.Q) {
                composer.k(nodeFactory);
            } else {
                composer.h0();
            }
            androidx.compose.runtime.b_2.x(composer, setMeasurePolicy, columnPolicy);
            androidx.compose.runtime.b_2.x(composer, setLocals, columnLocals);
            if (composer.Q || !fi.l_2.a(composer.K(), columnKeyHash)) {
                ComposerHelper.setCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            androidx.compose.runtime.b_2.x(composer, setModifier, materializedColumn);
            d_2.c(x5.t_2.I(R.drawable.ic_um3, composer), "UM3 \u56fe\u6807", androidx.compose.foundation.layout.b_2.f(80),
                    null, null, 0.0F, composer, 432, 120);
            // The same 16 sets the gap under the icon and the side padding of the description.
            float spacing = 16;
            c_2.a(composer, androidx.compose.foundation.layout.b_2.b(modifier, spacing));
            long titleSize = n6.a_2.p(36);
            l2.l_2 titleWeight = l2.l_2.e;
            long textColor = t_2.d;
            n1_2.b("UM3", null, textColor, titleSize, titleWeight, 0L, new r2.g_2(3), 0L, 0, false, 0, 0, null, composer, 200070, 0, 130514);
            c_2.a(composer, androidx.compose.foundation.layout.b_2.b(modifier, 8));
            String description;
            // The invite text is used only when both sessionToken and sessionKey are set, and only
            // the token goes into the format. Back in LoginActivity or MainActivity clears both,
            // which brings back tv_um3_desc.
            if (ApeApplication.sessionToken != null && ApeApplication.sessionKey != null) {
                // Each branch opens its own group key and closes it with q(false), so the groups
                // stay balanced whichever branch runs.
                composer.V(-355342809);
                description = String.format(y_2.N(R.string.tv_friend_invite_you, composer),
                        Arrays.copyOf(new Object[]{ApeApplication.sessionToken}, 1));
                composer.q(false);
            } else {
                composer.V(-355337900);
                description = y_2.N(R.string.tv_um3_desc, composer);
                composer.q(false);
            }
            long descriptionSize = n6.a_2.p(16);
            long lineHeight = n6.a_2.p(40);
            float noPadding = 0;
            n1_2.b(description, androidx.compose.foundation.layout.a_2.g(fillMaxSize, spacing, noPadding, spacing, noPadding), textColor, descriptionSize, null, 0L, new r2.g_2(3), lineHeight,
                    0, false, 0, 0, null, composer, 3504, 6, 129520);
            composer.q(true);
            composer.q(true);
            q_2 effectKey = q_2.a;
            composer.V(-857871000);
            boolean inputsChanged = composer.h(this) | composer.h(context);
            Object remembered = composer.K();
            // A new SplashNavigator is built only when the checks on this or context report true
            // or the stored value is l_2.a. Otherwise the stored instance is reused.
            if (inputsChanged || remembered == androidx.compose.runtime.l_2.a) {
                remembered = new SplashNavigator(this, context, null);
                composer.e0(remembered);
            }
            ei.e_2 effect = (ei.e_2) remembered;
            composer.q(false);
            androidx.compose.runtime.b_2.e(composer, effect, effectKey);
        }
        t1_2 scope = composer.s();
        if (scope != null) {
            scope.d = new NullActivityHeader(this, topPadding, changed);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent intent = getIntent();
        // False when there is no intent or no FROM_START extra.
        this.fromStart = intent != null && intent.getBooleanExtra("FROM_START", false);
        NullActivityContent nullActivityContent = new NullActivityContent(this, 2);
        u0.d_2 composable = new u0.d_2(1502702553, nullActivityContent, true);
        c.e_2.a(this, composable);
    }
}
