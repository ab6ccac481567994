/*
 * Runs on the main dispatcher to turn MessageListFragment's loading indicator on or off.
 * FriendListCollector builds one for each Boolean it receives and passes it to withContext.
 * invokeSuspend then either shows the loading icon and text with the fragment's animation and
 * hides the hint, or reverses that and also hides the status text. Each view access checks the
 * binding, so with no binding it changes nothing.
 */
package app.friendlist;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import app.viewbinding.FriendListBinding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class EmptyStateAnimator extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Boolean visible;
    public final MessageListFragment state;

    public EmptyStateAnimator(MessageListFragment state, Boolean visible, Continuation continuation) {
        super(2, continuation);
        this.visible = visible;
        this.state = state;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        Boolean visible = this.visible;
        return new EmptyStateAnimator(state, visible, continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Creates a copy for this call and runs its body at once with Unit as the prior result;
        // nothing in the body suspends, so Unit is returned.
        EmptyStateAnimator animator = (EmptyStateAnimator) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        animator.invokeSuspend(unit);
        return unit;
    }

    @Override
    public Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // A null flag counts as false, so null takes the hide branch.
        boolean equals = Boolean.TRUE.equals(visible);
        MessageListFragment state = this.state;
        if (equals) {
            FriendListBinding binding = state.binding;
            if (binding != null) {
                binding.loadingIcon.setVisibility(View.VISIBLE);
            }
            if (binding != null) {
                binding.loadingText.setVisibility(View.VISIBLE);
            }
            if (binding != null) {
                View loadingIcon = (ImageView) binding.loadingIcon;
                // loadingAnimation is read through getValue and cast to an Animation before it is
                // started on the icon.
                Object value = state.loadingAnimation.getValue();
                loadingIcon.startAnimation((Animation) value);
            }
            if (binding != null) {
                binding.hintText.setVisibility(View.GONE);
            }
            if (binding != null) {
                binding.hintIcon.setVisibility(View.GONE);
            }
        } else {
            // The hide branch also hides the status text, which the show branch leaves untouched.
            FriendListBinding binding = state.binding;
            if (binding != null) {
                binding.statusText.setVisibility(View.GONE);
            }
            if (binding != null) {
                binding.loadingIcon.setVisibility(View.GONE);
            }
            if (binding != null) {
                ((ImageView) binding.loadingIcon).clearAnimation();
            }
            if (binding != null) {
                binding.loadingText.setVisibility(View.GONE);
            }
            if (binding != null) {
                binding.hintText.setVisibility(View.VISIBLE);
            }
            if (binding != null) {
                binding.hintIcon.setVisibility(View.VISIBLE);
            }
        }
        return Unit.INSTANCE;
    }
}
