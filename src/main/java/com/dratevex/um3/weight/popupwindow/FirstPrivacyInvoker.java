/*
 * Binds a type code and a FirstPrivacyPopupWindow so that one ValueSupplier class can stand for
 * any of six static actions on that popup. invoke returns the chosen action's result unchanged.
 */
package com.dratevex.um3.weight.popupwindow;

import functions.ValueSupplier;

// Routes an invocation to the FirstPrivacyPopupWindow callback selected by type.
public final class FirstPrivacyInvoker implements ValueSupplier {
    public final int type;
    public final FirstPrivacyPopupWindow target;

    public FirstPrivacyInvoker(FirstPrivacyPopupWindow firstPrivacyPopupWindow, int i) {
        this.type = i;
        this.target = firstPrivacyPopupWindow;
    }

    @Override
    public final Object invoke() {
        // 1 calls privacyPolicySpanForPrivacyAction and 3 calls privacyPolicySpanAction; 2 and 4
        // call the second and first popup actions. Any code outside 0 to 4 calls
        // privacyPolicySpanSecondAction.
        switch (this.type) {
            case 0:
                return FirstPrivacyPopupWindow.userAgreementSpanAction(this.target);
            case 1:
                return FirstPrivacyPopupWindow.privacyPolicySpanForPrivacyAction(this.target);
            case 2:
                return FirstPrivacyPopupWindow.secondPopupAction(this.target);
            case 3:
                return FirstPrivacyPopupWindow.privacyPolicySpanAction(this.target);
            case 4:
                return FirstPrivacyPopupWindow.firstPopupAction(this.target);
            default:
                return FirstPrivacyPopupWindow.privacyPolicySpanSecondAction(this.target);
        }
    }
}
