package mobi.belmevex.easygerman.google.admob;

import Ec.c_2;

/**
 * Base class for ViewModel-scoped Hilt components.
 * <p>
 * It implements {@link Ec.c_2}, {@link Hc.a_2.c_2} and {@link Lc.a_2}.
 */
public abstract class ViewModelComponentBase implements
        c_2,
        Hc.a_2.c_2,
        Lc.a_2 {
}
