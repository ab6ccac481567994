package listeners;

import com.dratevex.apebase.base.TargetLanguage;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;

/**
 * Hears the square filter's choices: a language picked in the list, and the age range of the seek
 * bar.
 */
public interface FilterChangeListener extends OnRangeChangedListener {
    void onLanguageSelected(TargetLanguage targetLanguage);

    void onAgeRangeChanged(float minAge, float maxAge);

    @Override
    default void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
        onAgeRangeChanged(leftValue, rightValue);
    }
}
