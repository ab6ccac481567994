package com.google.android.material.datepicker;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * App code (a view binding R8 placed in a library package): the root and seven views of a screen,
 * in the order its layout lists them; a picks the layout (1 friend_requests list, 2
 * user_content_input_ac).
 */
public final class RootSevenViewsBinding {
    public final int a;
    public final ConstraintLayout b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;
    public final Object h;
    public final Object i;

    public RootSevenViewsBinding(ConstraintLayout b, Object c, Object d, Object e, Object f, Object g, Object h, Object i, int a) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
    }
}
