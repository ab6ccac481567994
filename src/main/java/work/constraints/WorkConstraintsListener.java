/*
 * Two callbacks: one receives an ArrayList when constraints are met, the other a List when they
 * are unmet.
 */
package work.constraints;

import java.util.ArrayList;
import java.util.List;

public interface WorkConstraintsListener {
    void onConstraintsMet(ArrayList arrayList);

    void onConstraintsUnmet(List list);
}
