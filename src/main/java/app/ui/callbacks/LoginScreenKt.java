/*
 * Builds a phone-number login screen as Compose composables written directly against the runtime's
 * composer. LoginScreen resolves a PhoneLoginViewModel, which is either the caller's or one it
 * remembers, and turns the model's sendCodeResult and loginResult into state. It also remembers
 * six pieces of form state: phone, code, area code, agreement flag, dialog flag and countdown. Two
 * keyed effects consume those results: NavigationEffect receives both navigation callbacks, and
 * CountdownEffect receives the countdown state. An activity-result launcher is registered whose
 * result callback is a StateUpdater over the area-code state, and the agreement dialog and its
 * effect are composed only while the dialog flag is true. Each of the three functions can skip its
 * body when its changed bits and composer.z() allow it, and each stores a Restart object holding
 * its arguments in the scope returned by composer.s() when that scope is non-null.
 */
package app.ui.callbacks;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.compose.foundation.BorderModifierNodeElement;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.runtime.a3_2;
import androidx.compose.runtime.b3_2;
import androidx.compose.runtime.s2_2;

import com.dratevex.um3.R;

import app.auth.PhoneLoginViewModel;

/**
 * Holds only static composable functions. Each function takes a composer and a changed bitmask
 * after its own parameters and uses them to decide whether its body can be skipped.
 */
public abstract class LoginScreenKt {
    /**
     * Login screen composable.
     *
     * <p>Displays phone login with verification code and
     * navigates based on the login result.
     *
     * @param viewModel phone login view model
     * @param onNavigateToHome callback to navigate to home screen
     * @param onNavigateToCompleteInfo callback to navigate to
     *     complete user info screen
     */
    public static final void LoginScreen(
            PhoneLoginViewModel viewModel,
            ei.a_2 onNavigateToHome,
            ei.a_2 onNavigateToCompleteInfo,
            androidx.compose.runtime.r_2 composer,
            int changed) {
        fi.l_2.e(onNavigateToHome, "onNavigateToHome");
        fi.l_2.e(onNavigateToCompleteInfo, "onNavigateToCompleteInfo");
        composer.W(-1542266981);
        // Bit 2 is always forced on, and each callback adds one of two bits depending on
        // composer.h. For example, with changed 0 and both h calls false, dirty is 2|16|128 = 146.
        // If h is true for onNavigateToHome, dirty becomes 2|32|128 = 162 instead.
        int dirty = changed | 2 | (composer.h(onNavigateToHome) ? 32 : 16)
                | (composer.h(onNavigateToCompleteInfo) ? 256 : 128);
        PhoneLoginViewModel restartViewModel;
        // The mask 0x93 keeps bits 1, 2, 16 and 128, so skipping needs bit 1 clear and bits 2, 16
        // and 128 set. For example, 146 & 0x93 = 146, so it can skip when z() is true, while 162 &
        // 0x93 = 130, which forces a full pass.
        if ((dirty & 0x93) == 146 && composer.z()) {
            composer.Q();
            // On a skipped pass nothing below is composed, and the restart keeps the caller's
            // viewModel argument rather than any remembered default.
            restartViewModel = viewModel;
        } else {
            // S() here and r() after the viewModel choice bracket the resolution of the default
            // argument. Code that reads viewModel2 must come after r().
            composer.S();
            int dirtyDefaults;
            PhoneLoginViewModel viewModel2;
            // The passed viewModel is kept only when bit 0 of changed is set and x() is false.
            // Every other path takes the default one remembered in a slot.
            if ((changed & 1) != 0 && !composer.x()) {
                composer.Q();
                dirtyDefaults = dirty & ~0xe;
                viewModel2 = viewModel;
            } else {
                // The default instance is kept in a slot like the holders below, so every pass
                // observes the same one. Both branches clear bits 0x2 to 0x8 of dirty in the same way.
                Object viewModelHolder = composer.K();
                if (viewModelHolder == androidx.compose.runtime.l_2.a) {
                    viewModelHolder = new PhoneLoginViewModel();
                    composer.e0(viewModelHolder);
                }
                viewModel2 = (PhoneLoginViewModel) viewModelHolder;
                dirtyDefaults = dirty & ~0xe;
            }
            composer.r();
            // The 48 passed with FALSE as the start value means sendCodeValue is FALSE until the
            // live data reports otherwise. That value later keys CountdownEffect.
            androidx.lifecycle.e0_2 sendCodeResult = viewModel2.sendCodeResult;
            // initialFalse is shared as the starting value for sendCodeResult and for the agreed and
            // dialog flags.
            Boolean initialFalse = Boolean.FALSE;
            androidx.compose.runtime.f1_2 sendCodeResultState =
                    com.bumptech.glide.c_2.r(sendCodeResult, initialFalse, composer, 48);
            androidx.lifecycle.e0_2 loginResult = viewModel2.loginResult;
            Object currentValue = loginResult.e;
            // While the field still holds the d0_2.k marker, null is given as the starting value,
            // so loginResultValue can be null before any result arrives.
            androidx.compose.runtime.f1_2 loginResultState = com.bumptech.glide.c_2.r(loginResult,
                    currentValue == androidx.lifecycle.d0_2.k ? null : currentValue, composer, 0);
            // Each remembered holder below is wrapped in its own V(key) and q(false) pair with a
            // distinct key. Adding or removing a holder means keeping these pairs balanced. A
            // holder is built only when K() returns the l_2.a marker held in empty, and otherwise
            // the returned object is cast and reused.
            composer.V(-321030001);
            Object phoneHolder = composer.K();
            androidx.compose.runtime.a1_2 empty = androidx.compose.runtime.l_2.a;
            if (phoneHolder == empty) {
                // The phone and code fields start as empty strings, so both length checks of 4 or
                // more fail on the first pass, which leaves the send-code and login buttons
                // disabled.
                phoneHolder = androidx.compose.runtime.b_2.t("");
                composer.e0(phoneHolder);
            }
            androidx.compose.runtime.f1_2 phoneState = (androidx.compose.runtime.f1_2) phoneHolder;
            composer.q(false);
            composer.V(-321028273);
            Object codeHolder = composer.K();
            if (codeHolder == empty) {
                codeHolder = androidx.compose.runtime.b_2.t("");
                composer.e0(codeHolder);
            }
            androidx.compose.runtime.f1_2 codeState = (androidx.compose.runtime.f1_2) codeHolder;
            composer.q(false);
            composer.V(-321026606);
            Object areaCodeHolder = composer.K();
            if (areaCodeHolder == empty) {
                // "+86" is shown in the area-code row until the picker callback
                // StateUpdater(areaCodeState, 0) writes another value into this state.
                areaCodeHolder = androidx.compose.runtime.b_2.t("+86");
                composer.e0(areaCodeHolder);
            }
            androidx.compose.runtime.f1_2 areaCodeState = (androidx.compose.runtime.f1_2) areaCodeHolder;
            composer.q(false);
            composer.V(-321024846);
            Object agreedHolder = composer.K();
            if (agreedHolder == empty) {
                agreedHolder = androidx.compose.runtime.b_2.t(initialFalse);
                composer.e0(agreedHolder);
            }
            androidx.compose.runtime.f1_2 agreedState = (androidx.compose.runtime.f1_2) agreedHolder;
            composer.q(false);
            composer.V(-321022798);
            Object showDialogHolder = composer.K();
            if (showDialogHolder == empty) {
                showDialogHolder = androidx.compose.runtime.b_2.t(initialFalse);
                composer.e0(showDialogHolder);
            }
            androidx.compose.runtime.f1_2 showDialogState = (androidx.compose.runtime.f1_2) showDialogHolder;
            composer.q(false);
            composer.V(-321021007);
            Object countdownHolder = composer.K();
            if (countdownHolder == empty) {
                // The countdown is built with q rather than t, typed s2_2, and read through k().
                // The area-code picker, the phone field and the send-code button are enabled only
                // while k() returns 0.
                countdownHolder = androidx.compose.runtime.b_2.q(0);
                composer.e0(countdownHolder);
            }
            s2_2 countdownState = (s2_2) countdownHolder;
            composer.q(false);
            // The context read here is used by the area-code picker click and by the privacy popup
            // effect. Both list it in their change checks, so a different context rebuilds them.
            b3_2 localContext = y1.h0_2.b;
            Context context = (Context) composer.j(localContext);
            // The coroutine scope is remembered without a V and q pair. Its identity is part of
            // countdownChanged, so a new scope object rebuilds CountdownEffect.
            Object scopeHolder = composer.K();
            if (scopeHolder == empty) {
                scopeHolder = androidx.compose.runtime.b_2.j(composer);
                composer.e0(scopeHolder);
            }
            pi.b0_2 coroutineScope = (pi.b0_2) scopeHolder;
            // A new a1_2(2) instance is made on every full pass. Both the register holder and the
            // registration holder include it in their change checks.
            androidx.fragment.app.a1_2 contract = new androidx.fragment.app.a1_2(2);
            composer.V(-321011878);
            Object areaCodeResultHolder = composer.K();
            if (areaCodeResultHolder == empty) {
                // The area-code result callback is built only once, because it closes over
                // areaCodeState, and that holder is itself remembered.
                areaCodeResultHolder = new StateUpdater(areaCodeState, 0);
                composer.e0(areaCodeResultHolder);
            }
            ei.c_2 onAreaCodeResult = (ei.c_2) areaCodeResultHolder;
            composer.q(false);
            // Only the f1_2 returned for the callback is kept, as currentOnResult. The call over
            // the contract is made for its effect on the composer, and its result is discarded.
            androidx.compose.runtime.b_2.w(contract, composer);
            androidx.compose.runtime.f1_2 currentOnResult = androidx.compose.runtime.b_2.w(onAreaCodeResult, composer);
            Object[] saveableInputs = new Object[0];
            Object keyInit = composer.K();
            if (keyInit == empty) {
                keyInit = new a7.b_2(3);
                composer.e0(keyInit);
            }
            // The registry key comes from w0.g_2.b with an empty input array and an a7.b_2(3)
            // initializer that is remembered once. The resulting String takes part in both the
            // register and the registration change checks.
            String registryKey = (String) w0.g_2.b(saveableInputs, null, (ei.a_2) keyInit, composer, 3072, 6);
            // The registry owner is looked up in order: first the composition local, then the
            // context chain, and if both give null an IllegalStateException is thrown.
            e.i_2 registryOwner = (e.i_2) composer.j(c.f_2.a);
            if (registryOwner == null) {
                composer.V(1213380307);
                // Walk the context wrappers until a registry owner is found
                Context ownerContext = (Context) composer.j(localContext);
                while (true) {
                    // A ContextWrapper that is not an e.i_2 is unwrapped and checked again. A
                    // wrapper that is an e.i_2 is taken as the owner. Any context that is not a
                    // ContextWrapper ends the walk with null. For example, a wrapper around an
                    // owning activity needs one unwrap.
                    if (ownerContext instanceof ContextWrapper) {
                        if (!(ownerContext instanceof e.i_2)) {
                            ownerContext = ((ContextWrapper) ownerContext).getBaseContext();
                            continue;
                        }
                    } else {
                        ownerContext = null;
                    }
                    registryOwner = (e.i_2) ownerContext;
                    break;
                }
            } else {
                composer.V(1213379439);
            }
            composer.q(false);
            if (registryOwner == null) {
                throw new IllegalStateException("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner");
            }
            e.h activityResultRegistry = registryOwner.getActivityResultRegistry();
            // launcherRef and the launcher that wraps it are each built once. The same launcherRef
            // is handed to c.b_2, and that shared reference ties the picker's launcher to the
            // registration.
            Object launcherRefHolder = composer.K();
            if (launcherRefHolder == empty) {
                launcherRefHolder = new c.a_2();
                composer.e0(launcherRefHolder);
            }
            c.a_2 launcherRef = (c.a_2) launcherRefHolder;
            Object launcherHolder = composer.K();
            if (launcherHolder == empty) {
                launcherHolder = new c.g_2(launcherRef);
                composer.e0(launcherHolder);
            }
            c.g_2 launcher = (c.g_2) launcherHolder;
            // The register callback is rebuilt whenever any of the five inputs is reported
            // changed, including a new currentOnResult.
            boolean registerChanged = composer.h(launcherRef) | composer.h(activityResultRegistry)
                    | composer.f(registryKey) | composer.h(contract) | composer.f(currentOnResult);
            Object registerHolder = composer.K();
            if (registerChanged || registerHolder == empty) {
                registerHolder = new c.b_2(launcherRef, activityResultRegistry, registryKey, contract, currentOnResult);
                composer.e0(registerHolder);
            }
            ei.c_2 register = (ei.c_2) registerHolder;
            boolean registryChanged = composer.f(activityResultRegistry);
            // Unlike the register check, this one leaves out launcherRef and currentOnResult, so a
            // changed result callback alone does not rebuild the j0_2 registration.
            boolean registrationChanged = composer.f(registryKey) | registryChanged | composer.f(contract);
            Object registrationHolder = composer.K();
            if (registrationChanged || registrationHolder == empty) {
                registrationHolder = new androidx.compose.runtime.j0_2(register);
                composer.e0(registrationHolder);
            }
            androidx.compose.runtime.j0_2 registration = (androidx.compose.runtime.j0_2) registrationHolder;
            Integer loginResultValue = (Integer) loginResultState.getValue();
            composer.V(-321001815);
            // The mask 0x70 keeps bits 16, 32 and 64, and it equals 32 when h reported
            // onNavigateToHome changed and changed carried neither 16 nor 64. The mask 0x380 does
            // the same for onNavigateToCompleteInfo with 256.
            boolean navigationChanged = composer.f(loginResultState) | (dirtyDefaults & 0x70) == 32
                    | (dirtyDefaults & 0x380) == 256;
            Object navigationHolder = composer.K();
            if (navigationChanged || navigationHolder == empty) {
                // NavigationEffect receives the state object itself rather than loginResultValue,
                // so it can read the value that is current when it runs. The trailing null is
                // passed as its last constructor argument.
                navigationHolder = new NavigationEffect(onNavigateToHome, onNavigateToCompleteInfo, loginResultState, null);
                composer.e0(navigationHolder);
            }
            ei.e_2 navigationEffect = (ei.e_2) navigationHolder;
            composer.q(false);
            // NavigationEffect receives loginResultState and is keyed on its current value.
            // sendCodeResult drives only CountdownEffect below.
            androidx.compose.runtime.b_2.e(composer, navigationEffect, loginResultValue);
            Boolean sendCodeValue = (Boolean) sendCodeResultState.getValue();
            composer.V(-320995102);
            // CountdownEffect is rebuilt when sendCodeResultState or the coroutine scope changes.
            // Its key is sendCodeValue, which starts as FALSE.
            boolean countdownChanged = composer.f(sendCodeResultState) | composer.h(coroutineScope);
            Object countdownEffectHolder = composer.K();
            if (countdownChanged || countdownEffectHolder == empty) {
                countdownEffectHolder = new CountdownEffect(coroutineScope, sendCodeResultState, countdownState, null);
                composer.e0(countdownEffectHolder);
            }
            ei.e_2 countdownEffect = (ei.e_2) countdownEffectHolder;
            composer.q(false);
            androidx.compose.runtime.b_2.e(composer, countdownEffect, sendCodeValue);
            composer.V(-320985294);
            // The V and q(false) around this block run whether or not the flag is true. Only the
            // effect, the two callbacks and the dialog inside it depend on showDialogState.
            if ((Boolean) showDialogState.getValue()) {
                qh.q_2 unit = qh.q_2.a;
                composer.V(-320980552);
                // The popup effect receives the context, the model and all five form states. It is
                // rebuilt only when context or viewModel2 changes, because the states are
                // remembered holders.
                boolean dialogEffectChanged = composer.h(context) | composer.h(viewModel2);
                Object dialogEffectHolder = composer.K();
                if (dialogEffectChanged || dialogEffectHolder == empty) {
                    dialogEffectHolder = new PrivacyPopupEffect(context, viewModel2, agreedState, areaCodeState,
                            codeState, phoneState, showDialogState);
                    composer.e0(dialogEffectHolder);
                }
                ei.c_2 dialogEffect = (ei.c_2) dialogEffectHolder;
                composer.q(false);
                // The constant qh.q_2.a is passed as the key argument, so the key stays the same
                // on every pass while the dialog is shown.
                androidx.compose.runtime.b_2.c(unit, dialogEffect, composer);
                composer.V(-320948630);
                boolean agreeChanged = composer.h(viewModel2);
                Object agreeHolder = composer.K();
                if (agreeChanged || agreeHolder == empty) {
                    // This LoginAction is built with the last argument 0 and serves as the
                    // dialog's agree callback. The login button builds another LoginAction with 1.
                    agreeHolder = new LoginAction(viewModel2, agreedState, phoneState, codeState, areaCodeState,
                            showDialogState, 0);
                    composer.e0(agreeHolder);
                }
                ei.a_2 onAgree = (ei.a_2) agreeHolder;
                composer.q(false);
                composer.V(-320939027);
                Object dismissHolder = composer.K();
                if (dismissHolder == empty) {
                    // The dismiss callback closes only over showDialogState, so it is built once
                    // and never rebuilt.
                    dismissHolder = new androidx.compose.runtime.v1_2(12, showDialogState);
                    composer.e0(dismissHolder);
                }
                ei.a_2 onDismiss = (ei.a_2) dismissHolder;
                composer.q(false);
                // The value 48 sets bits 16 and 32. In AgreementDialog, 48|2 masked with 0x13
                // gives 18, so the dialog can skip when h reports onAgree unchanged and z() is
                // true.
                AgreementDialog(onAgree, onDismiss, composer, 48);
            }
            composer.q(false);
            z0.l_2 modifierCompanion = z0.l_2.a;
            // The column fills its parent, is painted with backgroundColor on rectangleShape, and
            // gets 24 of horizontal padding before a1_2(3) is applied.
            FillElement fillMaxSize = androidx.compose.foundation.layout.b_2.b;
            long backgroundColor = g1.t_2.d;
            cd.f_2 rectangleShape = g1.o_2.a;
            z0.o_2 background = androidx.compose.foundation.a_2.b(fillMaxSize, backgroundColor, rectangleShape);
            float horizontalPadding = 24;
            z0.o_2 columnModifier = z0.a_2.a(androidx.compose.foundation.layout.a_2.f(background, horizontalPadding, 0.0F, 2),
                    new a0.b1_2(3));
            z0.e_2 horizontalAlignment = z0.b_2.m;
            a0.t_2 columnPolicy = a0.r_2.a(a0.j_2.c, horizontalAlignment, composer, 48);
            // Every layout node below follows the same order. X() is called, then
            // k(nodeConstructor) when composer.Q is true or h0() otherwise. After that come the
            // measure policy, locals, key hash and materialized modifier, and a matching q(true)
            // comes later.
            int columnKeyHash = Long.hashCode(composer.R);
            androidx.compose.runtime.p1_2 columnLocals = composer.l();
            z0.o_2 columnMaterialized = z0.a_2.c(composer, columnModifier);
            x1.h.i0.getClass();
            x1.l_2 nodeConstructor = x1.g_2.b;
            composer.X();
            if (composer.Q) {
                composer.k(nodeConstructor);
            } else {
                composer.h0();
            }
            x1.f_2 setMeasurePolicy = x1.g_2.e;
            androidx.compose.runtime.b_2.x(composer, setMeasurePolicy, columnPolicy);
            x1.f_2 setLocals = x1.g_2.d;
            androidx.compose.runtime.b_2.x(composer, setLocals, columnLocals);
            x1.f_2 setKeyHash = x1.g_2.f;
            // The key hash is written only when composer.Q is true or the stored value differs
            // from the hash, which avoids rewriting an unchanged hash.
            if (composer.Q || !fi.l_2.a(composer.K(), columnKeyHash)) {
                n7.b_2.k(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            x1.f_2 setModifier = x1.g_2.c;
            androidx.compose.runtime.b_2.x(composer, setModifier, columnMaterialized);
            // The title text is loaded from string resources, and 40 and 60 are passed as its
            // padding values.
            String title = rh.y_2.N(R.string.tv_login_and_register, composer);
            long titleSize = n6.a_2.p(24);
            l2.l_2 titleWeight = l2.l_2.e;
            long textColor = g1.t_2.b;
            z0.o_2 titlePadding = androidx.compose.foundation.layout.a_2.h(modifierCompanion, 0.0F, 40, 0.0F, 60, 5);
            a3_2 areaCode = areaCodeState;
            k0.n1_2.b(title, titlePadding, textColor, titleSize, titleWeight, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 200112, 0, 131024);
            FillElement fillMaxWidth = androidx.compose.foundation.layout.b_2.a;
            float fieldHeight = 56;
            z0.o_2 phoneRowSize = androidx.compose.foundation.layout.b_2.b(fillMaxWidth, fieldHeight);
            float fieldCorner = 8;
            // The phone row is full width and 56 high. It is clipped with an 8 corner shape before
            // its background is applied, so the background follows the clipped shape.
            z0.o_2 phoneRowModifier = androidx.compose.foundation.a_2.b(a.a_2.k(phoneRowSize, d0.e_2.a(fieldCorner)),
                    g1.o_2.d(4294440951L), rectangleShape);
            z0.f_2 centerVertically = z0.b_2.k;
            a0.b_2 horizontalStart = a0.j_2.a;
            a0.p0_2 phoneRowPolicy = a0.n0_2.a(horizontalStart, centerVertically, composer, 48);
            int phoneRowKeyHash = Long.hashCode(composer.R);
            androidx.compose.runtime.p1_2 phoneRowLocals = composer.l();
            z0.o_2 phoneRowMaterialized = z0.a_2.c(composer, phoneRowModifier);
            composer.X();
            if (composer.Q) {
                composer.k(nodeConstructor);
            } else {
                composer.h0();
            }
            androidx.compose.runtime.b_2.x(composer, setMeasurePolicy, phoneRowPolicy);
            androidx.compose.runtime.b_2.x(composer, setLocals, phoneRowLocals);
            if (composer.Q || !fi.l_2.a(composer.K(), phoneRowKeyHash)) {
                n7.b_2.k(phoneRowKeyHash, composer, phoneRowKeyHash, setKeyHash);
            }
            androidx.compose.runtime.b_2.x(composer, setModifier, phoneRowMaterialized);
            boolean areaCodeEnabled = countdownState.k() == 0;
            composer.V(2128882824);
            // The picker click is rebuilt when context or launcher changes. It is disabled through
            // areaCodeEnabled while the countdown's k() is not 0.
            boolean pickerChanged = composer.h(context) | composer.h(launcher);
            Object pickerHolder = composer.K();
            if (pickerChanged || pickerHolder == empty) {
                pickerHolder = new androidx.compose.runtime.x1_2(2, context, launcher);
                composer.e0(pickerHolder);
            }
            ei.a_2 onPickAreaCode = (ei.a_2) pickerHolder;
            composer.q(false);
            z0.o_2 areaCodeClickable = androidx.compose.foundation.a_2.d(areaCodeEnabled, null, onPickAreaCode, 6);
            float innerPadding = 16;
            z0.o_2 areaCodeModifier = androidx.compose.foundation.layout.a_2.f(areaCodeClickable, innerPadding, 0.0F, 2);
            a0.p0_2 areaCodePolicy = a0.n0_2.a(horizontalStart, centerVertically, composer, 48);
            int areaCodeKeyHash = Long.hashCode(composer.R);
            androidx.compose.runtime.p1_2 areaCodeLocals = composer.l();
            z0.o_2 areaCodeMaterialized = z0.a_2.c(composer, areaCodeModifier);
            composer.X();
            if (composer.Q) {
                composer.k(nodeConstructor);
            } else {
                composer.h0();
            }
            androidx.compose.runtime.b_2.x(composer, setMeasurePolicy, areaCodePolicy);
            androidx.compose.runtime.b_2.x(composer, setLocals, areaCodeLocals);
            if (composer.Q || !fi.l_2.a(composer.K(), areaCodeKeyHash)) {
                n7.b_2.k(areaCodeKeyHash, composer, areaCodeKeyHash, setKeyHash);
            }
            androidx.compose.runtime.b_2.x(composer, setModifier, areaCodeMaterialized);
            k0.n1_2.b((String) areaCode.getValue(), null, textColor, n6.a_2.p(16), null, 0L, null, 0L, 0, false, 0, 0,
                    null, composer, 3456, 0, 131058);
            com.bumptech.glide.d_2.c(x5.t_2.I(R.drawable.ic_down_arrowhead, composer), "area code", null, null, null,
                    0.0F, composer, 48, 124);
            // This q(true) closes the area-code row. The spacer that follows is the next child of
            // the phone row, placed between the area code and the phone field.
            composer.q(true);
            a0.c_2.a(composer,
                    androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.b_2.b(androidx.compose.foundation.layout.b_2.i(1),
                    horizontalPadding), g1.o_2.d(4292927712L), rectangleShape));
            String phone = (String) phoneState.getValue();
            e0.j1_2 phoneKeyboard = new e0.j1_2(4, 123);
            k0.e1_2 textFieldDefaults = k0.e1_2.a;
            long transparent = g1.t_2.g;
            k0.y0_2 phoneFieldColors = k0.e1_2.c(transparent, transparent, transparent, transparent, composer);
            // This is the same k() == 0 test as areaCodeEnabled, so the area code and phone number
            // can only be edited together.
            boolean phoneEnabled = countdownState.k() == 0;
            composer.V(2128910623);
            Object phoneChangeHolder = composer.K();
            if (phoneChangeHolder == empty) {
                // Phone input is written back through StateUpdater(phoneState, 2). Since
                // phoneState is remembered, the callback is built once.
                phoneChangeHolder = new StateUpdater(phoneState, 2);
                composer.e0(phoneChangeHolder);
            }
            ei.c_2 onPhoneChange = (ei.c_2) phoneChangeHolder;
            composer.q(false);
            k0.i1_2.a(phone, onPhoneChange, fillMaxWidth, phoneEnabled, null, LoginScreenComposables.phonePlaceholder,
                    null, phoneKeyboard, null, true, 0, 0, null, phoneFieldColors, composer, 12583344, 4030320);
            // This closes the phone row. The 16 spacer after it separates the phone row from the
            // code row.
            composer.q(true);
            a0.c_2.a(composer, androidx.compose.foundation.layout.b_2.b(modifierCompanion, innerPadding));
            z0.o_2 codeRowModifier = androidx.compose.foundation.layout.b_2.b(fillMaxWidth, fieldHeight);
            a0.p0_2 codeRowPolicy = a0.n0_2.a(horizontalStart, centerVertically, composer, 48);
            int codeRowKeyHash = Long.hashCode(composer.R);
            androidx.compose.runtime.p1_2 codeRowLocals = composer.l();
            z0.o_2 codeRowMaterialized = z0.a_2.c(composer, codeRowModifier);
            composer.X();
            if (composer.Q) {
                composer.k(nodeConstructor);
            } else {
                composer.h0();
            }
            androidx.compose.runtime.b_2.x(composer, setMeasurePolicy, codeRowPolicy);
            androidx.compose.runtime.b_2.x(composer, setLocals, codeRowLocals);
            if (composer.Q || !fi.l_2.a(composer.K(), codeRowKeyHash)) {
                n7.b_2.k(codeRowKeyHash, composer, codeRowKeyHash, setKeyHash);
            }
            androidx.compose.runtime.b_2.x(composer, setModifier, codeRowMaterialized);
            // The code row holds the code field and the send-code button side by side at the same
            // height of 56.
            String code = (String) codeState.getValue();
            composer.V(2128943121);
            Object codeChangeHolder = composer.K();
            if (codeChangeHolder == empty) {
                codeChangeHolder = new StateUpdater(codeState, 3);
                composer.e0(codeChangeHolder);
            }
            ei.c_2 onCodeChange = (ei.c_2) codeChangeHolder;
            composer.q(false);
            double weight = 1.0F;
            if (!(weight > 0.0)) {
                throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero");
            }
            // The weight of 1 with fill set lets the code field take the row's width left over
            // after the 12 spacer and the send-code button. The field is clipped to the same 8
            // corner and background as the phone row.
            z0.o_2 codeFieldModifier = androidx.compose.foundation.a_2.b(
                    a.a_2.k(new LayoutWeightElement(1.0F, true), d0.e_2.a(fieldCorner)), g1.o_2.d(4294440951L),
                    rectangleShape);
            u0.d_2 codePlaceholder = LoginScreenComposables.codePlaceholder;
            e0.j1_2 codeKeyboard = new e0.j1_2(3, 123);
            k0.y0_2 codeFieldColors = k0.e1_2.c(transparent, transparent, transparent, transparent, composer);
            a3_2 codeValue = codeState;
            k0.i1_2.a(code, onCodeChange, codeFieldModifier, false, null, codePlaceholder, null, codeKeyboard, null, true,
                    0, 0, null, codeFieldColors, composer, 12582960, 4030328);
            float sendCodeCorner = 12;
            a0.c_2.a(composer, androidx.compose.foundation.layout.b_2.i(sendCodeCorner));
            // For example, with phone "1380" and countdown k() at 0 the button is enabled. With
            // phone "138", or with a nonzero k(), it is disabled.
            boolean sendCodeEnabled = ((String) phoneState.getValue()).length() >= 4 && countdownState.k() == 0;
            z0.o_2 sendCodeSize = androidx.compose.foundation.layout.b_2.b(modifierCompanion, fieldHeight);
            float borderWidth = 2;
            // The border colour repeats the enable test, so the border switches between the two
            // colours exactly when the button switches between enabled and disabled.
            long borderColor = ((String) phoneState.getValue()).length() >= 4 && countdownState.k() == 0
                    ? g1.o_2.d(4285743359L)
                    : g1.o_2.d(4293321709L);
            d0.d_2 borderShape = d0.e_2.a(sendCodeCorner);
            g1.q0_2 borderBrush = new g1.q0_2(borderColor);
            z0.o_2 sendCodeModifier = sendCodeSize.e(new BorderModifierNodeElement(borderWidth, borderBrush, borderShape));
            d0.d_2 sendCodeShape = d0.e_2.a(sendCodeCorner);
            a0.j0_2 buttonPadding = k0.m_2.a;
            k0.l_2 sendCodeColors = k0.m_2.a(g1.o_2.d(4285743359L), g1.o_2.d(4293321709L), composer, 10);
            composer.V(2128972637);
            boolean sendCodeChanged = composer.h(viewModel2);
            Object sendCodeHolder = composer.K();
            if (sendCodeChanged || sendCodeHolder == empty) {
                // The send-code click reads areaCode and phoneState when it runs, and it is
                // rebuilt only when viewModel2 changes.
                sendCodeHolder = new androidx.compose.runtime.m_2(viewModel2, areaCode, phoneState, 1);
                composer.e0(sendCodeHolder);
            }
            ei.a_2 onSendCode = (ei.a_2) sendCodeHolder;
            composer.q(false);
            // The button content receives the countdown and phone states, so its label can depend
            // on both without the button being recreated.
            u0.d_2 sendCodeContent = u0.i_2.d(-944122596, new SendCodeButtonContent(countdownState, phoneState), composer);
            a3_2 phoneValue = phoneState;
            k0.o0_2.b(onSendCode, sendCodeModifier, sendCodeEnabled, sendCodeShape, sendCodeColors, null, null,
                    sendCodeContent, composer, 805306368, 480);
            // This closes the code row. The spacer of 24 that follows separates it from the login
            // button.
            composer.q(true);
            a0.c_2.a(composer, androidx.compose.foundation.layout.b_2.b(modifierCompanion, horizontalPadding));
            z0.o_2 loginButtonModifier = androidx.compose.foundation.layout.b_2.b(fillMaxWidth, fieldHeight);
            d0.d_2 loginShape = d0.e_2.a(28);
            k0.l_2 loginColors = k0.m_2.a(g1.o_2.d(4285743359L), 0L, composer, 14);
            // Both fields need 4 or more characters. For example, phone "13800" with code "123"
            // leaves login disabled. The agreement flag is not part of this test; LoginAction
            // receives agreedState and showDialogState instead.
            boolean loginEnabled = ((String) phoneValue.getValue()).length() >= 4
                    && ((String) codeValue.getValue()).length() >= 4;
            composer.V(-2129870620);
            boolean loginChanged = composer.h(viewModel2);
            Object loginHolder = composer.K();
            if (loginChanged || loginHolder == empty) {
                loginHolder = new LoginAction(viewModel2, agreedState, areaCode, codeValue, phoneValue, showDialogState, 1);
                composer.e0(loginHolder);
            }
            // A restart after a full pass reuses viewModel2, so a remembered default model is
            // passed back in rather than the original argument.
            restartViewModel = viewModel2;
            ei.a_2 onLogin = (ei.a_2) loginHolder;
            composer.q(false);
            k0.o0_2.b(onLogin, loginButtonModifier, loginEnabled, loginShape, loginColors, null, null,
                    LoginScreenComposables.loginButtonContent, composer, 805306416, 480);
            if (!(weight > 0.0)) {
                throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero");
            }
            // This spacer takes a weight of 1 in the column and absorbs the leftover height, which
            // places the checkbox that follows after all the other content.
            a0.c_2.a(composer, new LayoutWeightElement(1.0F, true));
            boolean agreed = (Boolean) agreedState.getValue();
            composer.V(-2129843168);
            Object agreedChangeHolder = composer.K();
            if (agreedChangeHolder == empty) {
                // The checkbox writes through StateUpdater(agreedState, 1). This is the same
                // agreedState that both LoginAction instances and the popup effect receive.
                agreedChangeHolder = new StateUpdater(agreedState, 1);
                composer.e0(agreedChangeHolder);
            }
            ei.c_2 onAgreedChange = (ei.c_2) agreedChangeHolder;
            composer.q(false);
            // The value 432 sets bits 16, 32, 128 and 256. Together with 32 passed as a padding
            // value, the checkbox sits at the end of the column.
            AgreementCheckbox(agreed, onAgreedChange,
                    androidx.compose.foundation.layout.a_2.h(modifierCompanion, 0.0F, 0.0F, 0.0F, 32, 7), composer, 432);
            // This q(true) closes the outer column started above. All the rows and spacers must
            // close before it.
            composer.q(true);
        }
        // composer.s() may return null. In that case no restart object is stored.
        androidx.compose.runtime.t1_2 scope = composer.s();
        if (scope != null) {
            scope.d = new LoginScreenRestart(restartViewModel, onNavigateToHome, onNavigateToCompleteInfo, changed);
        }
    }

    /**
     * Privacy agreement checkbox component.
     *
     * <p>A checkbox followed by clickable text with links to the
     * terms of service and the privacy policy.
     *
     * @param checked agreement state
     * @param onCheckedChange callback on toggle
     * @param modifier layout modifier
     */
    public static final void AgreementCheckbox(
            boolean checked,
            ei.c_2 onCheckedChange,
            z0.o_2 modifier,
            androidx.compose.runtime.r_2 composer,
            int changed) {
        fi.l_2.e(onCheckedChange, "onCheckedChange");
        composer.W(-1085972606);
        // With 432 from LoginScreen and g(checked) false, dirty is 434, and 434 & 0x93 = 146, so
        // the body can skip when z() is true. With g true it is 436, which masks to 148 and forces
        // a full pass.
        int dirty = changed | (composer.g(checked) ? 4 : 2);
        if ((dirty & 0x93) == 146 && composer.z()) {
            composer.Q();
        } else {
            // The context is used only by the text click handler. It is part of that handler's
            // change check.
            Context context = (Context) composer.j(y1.h0_2.b);
            g2.c_2 textBuilder = new g2.c_2();
            // The sentence is assembled in order: the lead-in, the first bracketed title, the
            // connector, the second bracketed title, and then the closing sentence.
            StringBuilder agreementStr = textBuilder.a.append("在登录 / 注册前，你需要阅读并同意");
            // The tag string and its link are passed to e before the title is appended, and c is
            // called after it, so each title sits between its own e and c calls.
            textBuilder.e("AGREEMENT", "https://portal.example/blogs/terms_of_service_cn");
            int agreementStyle = textBuilder.f(new g2.z_2(g1.o_2.d(4285743359L), 0L, null, null, null, null, null, 0L,
                    null, null, null, 0L, null, null, 65534));
            StringBuilder privacyStr;
            try {
                privacyStr = agreementStr.append("《用户协议》");
            } finally {
                // The index returned by f is passed back to d in a finally block, so d runs even
                // if the append throws.
                textBuilder.d(agreementStyle);
            }
            textBuilder.c();
            StringBuilder connector = privacyStr.append("和");
            // The second title repeats the same e, f, append, d and c order with the POLICY tag.
            // The click handler receives both tagged strings through annotatedString.
            textBuilder.e("POLICY", "https://portal.example/blogs/privacy_policy_cn");
            int policyStyle = textBuilder.f(new g2.z_2(g1.o_2.d(4285743359L), 0L, null, null, null, null, null, 0L,
                    null, null, null, 0L, null, null, 65534));
            StringBuilder privacyStr2;
            try {
                privacyStr2 = connector.append("《隐私政策》");
            } finally {
                textBuilder.d(policyStyle);
            }
            textBuilder.c();
            privacyStr2.append("的全部内容。如您同意，请点击“同意”，继续登录 / 注册.");
            // The built annotatedString is both the text shown and part of the click handler's
            // change check. A new instance on each full pass therefore triggers that check.
            g2.f_2 annotatedString = textBuilder.g();
            z0.f_2 verticalAlignment = z0.b_2.k;
            a0.p0_2 rowPolicy = a0.n0_2.a(a0.j_2.a, verticalAlignment, composer, 48);
            int rowKeyHash = Long.hashCode(composer.R);
            androidx.compose.runtime.p1_2 rowLocals = composer.l();
            z0.o_2 rowMaterialized = z0.a_2.c(composer, modifier);
            x1.h.i0.getClass();
            x1.l_2 nodeConstructor = x1.g_2.b;
            composer.X();
            if (composer.Q) {
                composer.k(nodeConstructor);
            } else {
                composer.h0();
            }
            androidx.compose.runtime.b_2.x(composer, x1.g_2.e, rowPolicy);
            androidx.compose.runtime.b_2.x(composer, x1.g_2.d, rowLocals);
            x1.f_2 setKeyHash = x1.g_2.f;
            if (composer.Q || !fi.l_2.a(composer.K(), rowKeyHash)) {
                n7.b_2.k(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            androidx.compose.runtime.b_2.x(composer, x1.g_2.c, rowMaterialized);
            long brandColor = g1.o_2.d(4285743359L);
            long white = g1.t_2.h_3;
            // The default checkbox colours are cached on the scheme's M field. They are built only
            // while M is null, so later calls with the same scheme reuse them.
            k0.b0_2 colorScheme = (k0.b0_2) composer.j(k0.d0_2.a);
            k0.u_2 defaultColors = colorScheme.M;
            if (defaultColors == null) {
                long transparent;
                int primaryToken;
                int onSurfaceToken;
                // The disabled entries take the onSurface token with 0.38F alpha, except one that
                // uses the m0.a_2.e token at 0.38F.
                defaultColors = colorScheme.M = new k0.u_2(k0.d0_2.b(colorScheme, m0.a_2.d),
                        transparent = g1.t_2.g, k0.d0_2.b(colorScheme, primaryToken = m0.a_2.b), transparent,
                        g1.t_2.b(k0.d0_2.b(colorScheme, onSurfaceToken = m0.a_2.c), 0.38F), transparent,
                        g1.t_2.b(k0.d0_2.b(colorScheme, onSurfaceToken), 0.38F),
                        k0.d0_2.b(colorScheme, primaryToken), k0.d0_2.b(colorScheme, m0.a_2.f),
                        g1.t_2.b(k0.d0_2.b(colorScheme, onSurfaceToken), 0.38F),
                        g1.t_2.b(k0.d0_2.b(colorScheme, m0.a_2.e), 0.38F),
                        g1.t_2.b(k0.d0_2.b(colorScheme, onSurfaceToken), 0.38F));
            }
            long transparent = g1.t_2.g;
            // 16L is an unspecified color; such entries fall back to the defaults
            long checkedCheckmark = white != 16L ? white : defaultColors.a;
            long uncheckedCheckmark = transparent != 16L ? transparent : defaultColors.b;
            long checkedBox = brandColor != 16L ? brandColor : defaultColors.c;
            long uncheckedBox = transparent != 16L ? transparent : defaultColors.d;
            long disabledCheckedBox = white != 16L ? white : defaultColors.e;
            // Some of these tests are written as == 16L with the branches swapped, but they choose
            // the same way as the != 16L form.
            long disabledUncheckedBox = transparent == 16L ? defaultColors.f : transparent;
            long disabledIndeterminateBox = white != 16L ? white : defaultColors.g;
            long checkedBorder = brandColor != 16L ? brandColor : defaultColors.h;
            long uncheckedBorder = white != 16L ? white : defaultColors.i;
            long disabledBorder = white != 16L ? white : defaultColors.j;
            long disabledUncheckedBorder = white != 16L ? white : defaultColors.k;
            long disabledIndeterminateBorder = white == 16L ? defaultColors.l : white;
            // For example, dirty 434 & 0x7e gives 50, which keeps bits 2, 16 and 32 and drops bits
            // 1, 128 and 256 before the flags are passed on.
            k0.z_2.a(checked, onCheckedChange, null, false,
                    new k0.u_2(checkedCheckmark, uncheckedCheckmark, checkedBox, uncheckedBox, disabledCheckedBox,
                            disabledUncheckedBox, disabledIndeterminateBox, checkedBorder, uncheckedBorder,
                            disabledBorder, disabledUncheckedBorder, disabledIndeterminateBorder),
                    composer, dirty & 0x7e);
            // The text style copies the typography entry l with g1.t_2.c as its colour. The last
            // argument is a bitmask over the defaulted parameters.
            g2.g0_2 textStyle = g2.g0_2.a(((k0.p1_2) composer.j(k0.q1_2.a)).l, g1.t_2.c, 0L, null, null, 0L, 0L, null,
                    16777214);
            composer.V(-1912827262);
            // The text click handler is rebuilt when annotatedString or context changes. It
            // receives both so it can look up tags in the text it is attached to.
            boolean clickChanged = composer.f(annotatedString) | composer.h(context);
            Object clickHolder = composer.K();
            if (clickChanged || clickHolder == androidx.compose.runtime.l_2.a) {
                clickHolder = new androidx.compose.runtime.w1_2(4, annotatedString, context);
                composer.e0(clickHolder);
            }
            ei.c_2 onTextClick = (ei.c_2) clickHolder;
            composer.q(false);
            e0.h1_2.c(annotatedString, null, textStyle, false, 0, 0, null, onTextClick, composer, 0);
            composer.q(true);
        }
        // The restart keeps the original changed value rather than dirty, so the next call
        // recomputes the bit from g(checked).
        androidx.compose.runtime.t1_2 scope = composer.s();
        if (scope != null) {
            scope.d = new AgreementCheckboxRestart(checked, onCheckedChange, modifier, changed);
        }
    }

    /**
     * Agreement dialog with agree and dismiss options.
     *
     * @param onAgree callback when user agrees
     * @param onDismiss callback when the dialog is dismissed
     */
    public static final void AgreementDialog(
            ei.a_2 onAgree,
            ei.a_2 onDismiss,
            androidx.compose.runtime.r_2 composer,
            int changed) {
        fi.l_2.e(onAgree, "onAgree");
        fi.l_2.e(onDismiss, "onDismiss");
        composer.W(2003531409);
        // The mask 0x13 keeps bits 1, 2 and 16. For example, with changed 48 and h(onAgree) false,
        // 50 & 0x13 = 18, so the body can skip. With h true, 52 & 0x13 = 16, which forces a full
        // pass.
        if (((changed | (composer.h(onAgree) ? 4 : 2)) & 0x13) == 18 && composer.z()) {
            composer.Q();
        } else {
            // onDismiss is passed both as the first argument and inside the second button content.
            // onAgree appears only in the first button content. The title and text are shared
            // LoginScreenComposables values.
            k0.o0_2.a(onDismiss, u0.i_2.d(1490662105, new DialogButtonContent(0, onAgree), composer), null,
                    u0.i_2.d(945789531, new DialogButtonContent(1, onDismiss), composer),
                    LoginScreenComposables.dialogTitle,
                    LoginScreenComposables.dialogText,
                    null,
                    0L,
                    0L,
                    0L,
                    0L,
                    0.0F,
                    null,
                    composer,
                    1772598);
        }
        // As in the other two functions, the restart is stored whether or not the body was
        // skipped, using the arguments as passed in.
        androidx.compose.runtime.t1_2 scope = composer.s();
        if (scope != null) {
            scope.d = new AgreementDialogRestart(onAgree, onDismiss, changed);
        }
    }
}
