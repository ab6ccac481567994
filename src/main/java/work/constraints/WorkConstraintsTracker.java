/*
 * An abstract class whose only member is a static TAG string, produced once by m_2.f.
 */
package work.constraints;

import x5.m_2;

public abstract class WorkConstraintsTracker {
    public static final String TAG = m_2.f("WorkConstraintsTracker");
}
