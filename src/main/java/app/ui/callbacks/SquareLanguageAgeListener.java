/*
 * Receives the language and age callbacks of the square filter page and writes them into the
 * activity's SquareLike, creating it on first use; the age callback also refreshes the age label.
 */
package app.ui.callbacks;

import android.widget.TextView;

import com.dratevex.apebase.base.SquareLike;
import com.dratevex.apebase.base.TargetLanguage;
import com.dratevex.um3.R;
import com.dratevex.um3.ui.home.view.activity.SquareFilterActivity;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import listeners.FilterChangeListener;
import app.binding2.SquareFilterBinding;

/**
 * Stores the selected language and age range of the square filter page.
 */
public final class SquareLanguageAgeListener implements FilterChangeListener {
    public final SquareFilterActivity activity;

    public SquareLanguageAgeListener(SquareFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLanguageSelected(TargetLanguage targetLanguage) {
        SquareFilterActivity activity = this.activity;
        if (activity.squareLike == null) {
            activity.squareLike = new SquareLike();
        }
        SquareLike squareLike = activity.squareLike;
        if (squareLike != null) {
            // Only an explicit TRUE stores the code; a false or null selection sets the language
            // to null.
            squareLike.setLanguage(Intrinsics.areEqual(targetLanguage.getSelected(),
                    Boolean.TRUE) ? targetLanguage.getCode() : null);
        }
    }

    @Override
    public void onAgeRangeChanged(float minAge, float maxAge) {
        SquareFilterActivity activity = this.activity;
        SquareFilterBinding binding = activity.binding;
        // Without a binding the label is left unchanged, but the range below is still stored.
        if (binding != null) {
            TextView ageText = (TextView) binding.tvAge;
            String template = activity.getActivityContext().getString(R.string.tv_age_to);
            // The template receives the two truncated ints as its format arguments, minimum first.
            String value = String.format(template, Arrays.copyOf(new Object[]{
                    (int) minAge, (int) maxAge
            }, 2));
            ageText.setText(value);
        }

        if (activity.squareLike == null) {
            activity.squareLike = new SquareLike();
        }

        SquareLike squareLike = activity.squareLike;
        if (squareLike != null) {
            squareLike.setFromAge((int) minAge);
        }
        squareLike = activity.squareLike;
        if (squareLike != null) {
            squareLike.setToAge((int) maxAge);
        }
    }
}
