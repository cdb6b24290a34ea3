package mobi.belmevex.easygerman.google.admob;

/**
 * Base Hilt component class for singleton-level components.
 */
public abstract class SingletonComponentBase implements
        Ic.b_2.b_3,
        Kc.a_2,
        Lc.a_2,
        entrypoint.NewsApiProvider,
        AnalyticsAppEntryPoint {
}
