/*
 * Builds the label of a send-code button: while countdown.k() is above zero the count is formatted
 * into tv_count_time, otherwise tv_send_code is used, and k0.n1_2.b draws the text.
 */
package app.ui.callbacks;

import android.content.Context;

import androidx.compose.runtime.s2_2;

import com.dratevex.um3.R;

import java.util.Arrays;

public final class SendCodeButtonContent implements ei.f_2 {
    public final s2_2 countdown;
    public final androidx.compose.runtime.f1_2 phoneNumber;

    public SendCodeButtonContent(s2_2 countdown, androidx.compose.runtime.f1_2 phoneNumber) {
        this.countdown = countdown;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public final Object b(Object scope, Object composerArg, Object changedArg) {
        androidx.compose.runtime.r_2 composer = (androidx.compose.runtime.r_2) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // A changed value of 16 gives 16 & 17 = 16, so the body is skipped when composer.z() is
        // true, while 17 gives 17 and the text is always built.
        if ((intValue & 17) == 16 && composer.z()) {
            composer.Q();
        } else {
            String string;
            if (this.countdown.k() > 0) {
                composer.V(2109934980);
                Object[] formatArgs = {this.countdown.k()};
                composer.j(y1.h0_2.a);
                string = ((Context) composer.j(y1.h0_2.b)).getResources().getString(R.string.tv_count_time, Arrays.copyOf(formatArgs, 1));
                composer.q(false);
            } else {
                composer.V(2109938898);
                string = rh.y_2.N(R.string.tv_send_code, composer);
                composer.q(false);
            }

            // The third argument is g1.t_2.c for a phone number shorter than 4 characters, such as
            // "123", or for a running countdown. It is g1.t_2.d only for 4 or more characters with
            // the countdown at 0.
            k0.n1_2.b(string, null, ((String) this.phoneNumber.getValue()).length() < 4 || this.countdown.k() != 0 ? g1.t_2.c : g1.t_2.d, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
        }
        return qh.q_2.a;
    }
}
