package mobi.belmevex.easygerman.google.admob;

import injector.PronunciationPracticeActivityInjector;

/**
 * Base class for Activity-level Hilt components.
 * <p>
 * This class implements the component interfaces
 * {@link Ec.a_2}, {@link dagger.hilt.android.internal.lifecycle.a_2.a_3},
 * {@link Lc.a_2}, and {@link PronunciationPracticeActivityInjector}.
 */
public abstract class ActivityComponentBase implements
        Ec.a_2,
        dagger.hilt.android.internal.lifecycle.a_2.a_3,
        Lc.a_2,
        PronunciationPracticeActivityInjector {
}
