package mobi.belmevex.easygerman.google.admob;

import Ic.e_2;

/**
 * Base Application class that holds the dependency-injection component.
 * <p>
 * The application is injected in {@link #onCreate()}.
 * </p>
 */
public abstract class InjectableApplication extends A1.b_2 implements Lc.b_2 {

    private boolean injected = false;

    /**
     * The component is built from this application through AppComponents, with appModule as the
     * only module it must be given.
     */
    private final Ic.d_2 componentManager = new Ic.d_2(new e_2() {
        @Override
        public Object get() {
            return AppComponents.builder()
                    .appModule(new Jc.a_2(InjectableApplication.this))
                    .build();
        }
    });

    @Override
    public final Object C() {
        return getComponentManager().C();
    }

    public final Ic.d_2 getComponentManager() {
        return componentManager;
    }

    /**
     * Injects the application once; called from {@link #onCreate()}.
     */
    protected void inject() {
        // The flag makes later inject() calls, such as one from a subclass, return without
        // injecting again.
        if (!injected) {
            injected = true;
            ((AnalyticsAppEntryPoint) C()).injectAnalyticsApp((AnalyticsApp) Lc.d_2.a(this));
        }
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate(), so it finishes before the superclass's onCreate
        // runs.
        inject();
        super.onCreate();
    }
}
