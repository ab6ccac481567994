package app.ui.callbacks;

import com.dratevex.um3.ui.home.view.activity.CompleteInfoActivity;

import app.auth.GuideViewModel;

/**
 * Submits the guide info with the given head URL through the activity's infoViewModel. Nothing is
 * submitted when that view model is null.
 */
public final class CompleteInfoSuspendAction extends wh.i_2 implements ei.e_2 {
    public final String headUrl;
    public final CompleteInfoActivity activity;
    public CompleteInfoSuspendAction(CompleteInfoActivity completeInfoActivity, String headUrl, uh.e_2 continuation) {
        super(2, continuation);
        activity = completeInfoActivity;
        this.headUrl = headUrl;
    }

    @Override
    public final uh.e_2 create(Object value, uh.e_2 continuation) {
        // Each run gets a new instance carrying the same activity and head URL.
        return new CompleteInfoSuspendAction(activity, headUrl, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CompleteInfoSuspendAction) create((pi.b0_2) scope, (uh.e_2) continuation)).invokeSuspend(qh.q_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        vh.a_2 coroutineSingletons = vh.a_2.COROUTINE_SUSPENDED;
        // The incoming result is passed to t5.a_2.D before the submit runs.
        t5.a_2.D(result);
        GuideViewModel completeInfoViewModel = activity.infoViewModel;
        if (completeInfoViewModel != null) {
            completeInfoViewModel.submitGuideInfo(headUrl);
        }
        return qh.q_2.a;
    }
}
