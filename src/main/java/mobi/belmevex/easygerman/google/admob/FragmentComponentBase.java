package mobi.belmevex.easygerman.google.admob;

/**
 * Base class of the component built by the activity-retained component builder.
 * <p>
 * It implements the interfaces {@link Ec.b_2}, {@link Ic.a_2.a_3},
 * {@link Ic.b_2.d_2} and {@link Lc.a_2}.
 */
public abstract class FragmentComponentBase implements
        Ec.b_2,
        Ic.a_2.a_3,
        Ic.b_2.d_2,
        Lc.a_2 {
}
