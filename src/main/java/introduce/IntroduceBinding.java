package introduce;

import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dratevex.um3.weight.scrollerview.RecycleViewScroll;

/** Views of item_introduce: a profile introduction card, its kind (tv_type) and its entries. */
public final class IntroduceBinding {
    public final ConstraintLayout root;
    public final CardView cvMe;
    public final RecycleViewScroll rvsContent;
    /** tv_type: the card's kind, shown with its icon. */
    public final TextView tvDesc;

    public IntroduceBinding(ConstraintLayout root, CardView cvMe, RecycleViewScroll rvsContent, TextView tvType) {
        this.root = root;
        this.cvMe = cvMe;
        this.rvsContent = rvsContent;
        this.tvDesc = tvType;
    }
}
