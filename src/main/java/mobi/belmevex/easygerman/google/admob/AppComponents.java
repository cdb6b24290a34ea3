/*
 * Builds a chain of dependency containers: a singleton level from Builder, an activity-retained
 * level under it, then activity and view-model levels. Each level holds its parents by reference.
 * Each nested SwitchingProvider returns one dependency per integer id, reading other providers
 * through the singleton's static getters at call time. The singleton level wires the note storage
 * stack: the repository needs the local data source, which needs both DAOs, and both DAOs need the
 * database built from the app module. Activities expose, through a(), an object built from a
 * view-model map and a fresh ViewModelComponentBuilder.
 */
package mobi.belmevex.easygerman.google.admob;

import android.app.Activity;

import androidx.lifecycle.M_2;

import com.google.common.collect.w_2;

import java.util.Map;

import dao.NoteDao;
import dao.NoteProgressDao;
import datasource.NoteLocalDataSource;
import di.NoteDaoFactory;
import di.NoteDatabaseFactory;
import di.NoteLocalDataSourceFactory;
import di.NoteModule;
import di.NoteProgressDaoFactory;
import di.NoteRepositoryFactory;
import di.RepositoryModule;
import mobi.belmevex.easygerman.activity.practice.PronunciationPracticeActivity;
import mobi.belmevex.easygerman.api.news.NewsServiceClient;
import mobi.belmevex.easygerman.data.note.local.database.NoteDatabase;
import repository.NoteRepository;

import oe.v_2;

/**
 * Dependency-injection components of the application, created through {@link #builder()}.
 */
public abstract class AppComponents {

  /**
   * Each call returns an independent Builder, and each build creates a new singleton component
   * with its own providers.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Must be set through appModule before build; the other two modules have no setter and are
     * created inside build.
     */
    private Jc.a_2 appModule;

    private NoteModule newsModule;

    private RepositoryModule workModule;

    private Builder() {
    }

    public Builder appModule(Jc.a_2 appModule) {
      this.appModule = (Jc.a_2) Nc.c_2.b(appModule);
      return this;
    }

    /**
     * Since no setter exists for newsModule or workModule, both are null here on every build and
     * get fresh instances. appModule is handed to Nc.c_2.a together with its class before use.
     */
    public SingletonComponentBase build() {
      Nc.c_2.a(appModule, Jc.a_2.class);
      if (newsModule == null) {
        this.newsModule = new NoteModule();
      }
      if (workModule == null) {
        this.workModule = new RepositoryModule();
      }
      return new SingletonComponentImpl(appModule, newsModule, workModule);
    }
  }

  /**
   * Root of the chain; every lower-level component keeps a reference to it and reaches the note
   * repository through its providers.
   */
  private static final class SingletonComponentImpl extends SingletonComponentBase {
    private Nc.d_2 newsApiProvider;

    private Nc.d_2 noteDbProvider;

    private Nc.d_2 noteDaoProvider;

    private Nc.d_2 progressProvider;

    private Nc.d_2 dataSourceProvider;

    private Nc.d_2 repositoryProvider;

    /**
     * Self-reference handed to each SwitchingProvider, so the static nested class can reach this
     * instance's providers and modules.
     */
    private final SingletonComponentImpl singletonComponentImpl = this;

    private final Jc.a_2 appModule;

    private final RepositoryModule workModule;

    private final NoteModule newsModule;

    private SingletonComponentImpl(Jc.a_2 appModuleParam,
        NoteModule newsModuleParam, RepositoryModule workModuleParam) {

      this.appModule = appModuleParam;
      this.workModule = workModuleParam;
      this.newsModule = newsModuleParam;
      initialize(appModuleParam, newsModuleParam, workModuleParam);

    }

    /**
     * Static accessors through which SwitchingProvider reads the private modules and providers of
     * a given component instance.
     */
    static Jc.a_2 getAppModule(SingletonComponentImpl singletonComponentImpl) {
      return singletonComponentImpl.appModule;
    }

    static NoteModule getNewsModule(SingletonComponentImpl singletonComponentImpl) {
      return singletonComponentImpl.newsModule;
    }

    static Nc.d_2 getProgressProvider(SingletonComponentImpl singletonComponentImpl) {
      return singletonComponentImpl.progressProvider;
    }

    static Nc.d_2 getNoteDbProvider(SingletonComponentImpl singletonComponentImpl) {
      return singletonComponentImpl.noteDbProvider;
    }

    static Nc.d_2 getDataSourceProvider(SingletonComponentImpl singletonComponentImpl) {
      return singletonComponentImpl.dataSourceProvider;
    }

    static Nc.d_2 getRepositoryProvider(SingletonComponentImpl singletonComponentImpl) {
      return singletonComponentImpl.repositoryProvider;
    }

    static Nc.d_2 getNoteDaoProvider(SingletonComponentImpl singletonComponentImpl) {
      return singletonComponentImpl.noteDaoProvider;
    }

    static RepositoryModule getWorkModule(SingletonComponentImpl singletonComponentImpl) {
      return singletonComponentImpl.workModule;
    }

    /**
     * Each provider wraps a SwitchingProvider with its id and passes it through Nc.a_2.a. The
     * assignments need not follow dependency order, because providers look each other up only when
     * get is called, and by then the constructor has set all six fields.
     */
    private void initialize(final Jc.a_2 appModuleParam,
        final NoteModule newsModuleParam, final RepositoryModule workModuleParam) {
      this.newsApiProvider = Nc.a_2.a(new SwitchingProvider(singletonComponentImpl, 0));
      this.noteDbProvider = Nc.a_2.a(new SwitchingProvider(singletonComponentImpl, 4));
      this.noteDaoProvider = Nc.a_2.a(new SwitchingProvider(singletonComponentImpl, 3));
      this.progressProvider = Nc.a_2.a(new SwitchingProvider(singletonComponentImpl, 5));
      this.dataSourceProvider = Nc.a_2.a(new SwitchingProvider(singletonComponentImpl, 2));
      this.repositoryProvider = Nc.a_2.a(new SwitchingProvider(singletonComponentImpl, 1));

    }

    @Override
    public NewsServiceClient newsApiService() {
      // The cast holds because newsApiProvider is backed by id 0, which returns a
      // NewsServiceClient.
      return (NewsServiceClient) this.newsApiProvider.get();
    }

    @Override
    public void injectAnalyticsApp(AnalyticsApp analyticsApp) {
    }

    @Override
    public Gc.b_2 c() {
      // Returns a new builder on each call; components built from it share this singleton's
      // providers.
      return new ActivityRetainedComponentBuilder(singletonComponentImpl);
    }

    // Creates the singleton dependency selected by id.
    private static final class SwitchingProvider implements Nc.d_2 {
      private final SingletonComponentImpl singletonComponentImpl;

      private final int id;

      SwitchingProvider(SingletonComponentImpl singletonComponentImpl, int id) {

        this.singletonComponentImpl = singletonComponentImpl;
        this.id = id;
      }

      /**
       * Dependencies resolve recursively: asking for id 1 calls the data source provider (id 2),
       * which pulls the note DAO (id 3) and the progress DAO (id 5). Both DAOs pull the database
       * (id 4). Any id outside 0 to 5 throws AssertionError.
       */
      @Override
      public Object get() {
        switch (id) {
            case 0: 
            return new NewsServiceClient();

            case 1: 
            return NoteRepositoryFactory.provide(SingletonComponentImpl.getWorkModule(singletonComponentImpl), (NoteLocalDataSource) SingletonComponentImpl.getDataSourceProvider(singletonComponentImpl).get());

            case 2: 
            return NoteLocalDataSourceFactory.provide(SingletonComponentImpl.getNewsModule(singletonComponentImpl), (NoteDao) SingletonComponentImpl.getNoteDaoProvider(singletonComponentImpl).get(), (NoteProgressDao) SingletonComponentImpl.getProgressProvider(singletonComponentImpl).get());

            case 3: 
            return NoteDaoFactory.provide(SingletonComponentImpl.getNewsModule(singletonComponentImpl), (NoteDatabase) SingletonComponentImpl.getNoteDbProvider(singletonComponentImpl).get());

            case 4: 
            // The database is the only singleton dependency built from the app module, which it
            // receives through Jc.c_2.a.
            return NoteDatabaseFactory.provide(SingletonComponentImpl.getNewsModule(singletonComponentImpl), Jc.c_2.a(SingletonComponentImpl.getAppModule(singletonComponentImpl)));

            case 5: 
            return NoteProgressDaoFactory.provide(SingletonComponentImpl.getNewsModule(singletonComponentImpl), (NoteDatabase) SingletonComponentImpl.getNoteDbProvider(singletonComponentImpl).get());

            default: 
            throw new AssertionError(id);
          }
      }
    }
  }

  /**
   * Collects the Ic.f_2 module through a(...); build hands it to Nc.c_2.a with its class and then
   * creates the activity-retained component.
   */
  private static final class ActivityRetainedComponentBuilder implements Gc.b_2 {
    private final SingletonComponentImpl singletonComponentImpl;

    private Ic.f_2 module;

    private ActivityRetainedComponentBuilder(SingletonComponentImpl singletonComponentImpl) {
      this.singletonComponentImpl = singletonComponentImpl;
    }

    @Override
    public ActivityRetainedComponentBuilder a(Ic.f_2 module) {
      this.module = (Ic.f_2) Nc.c_2.b(module);
      return this;
    }

    @Override
    public FragmentComponentBase build() {
      Nc.c_2.a(module, Ic.f_2.class);
      return new ActivityRetainedComponentImpl(singletonComponentImpl, module);
    }
  }

  /**
   * Second level: its only own dependency is serviceProvider, and it returns builders for activity
   * components tied to both itself and the singleton.
   */
  private static final class ActivityRetainedComponentImpl extends FragmentComponentBase {
    private final SingletonComponentImpl singletonComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

    private Nc.d_2 serviceProvider;

    private ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponentImpl,
        Ic.f_2 profileActivityModuleParam) {
      this.singletonComponentImpl = singletonComponentImpl;

      initialize(profileActivityModuleParam);

    }

    private void initialize(final Ic.f_2 profileActivityModuleParam) {
      // Wrapped through Nc.a_2.a like the singleton providers, so b() always reads through this
      // same wrapper instance.
      this.serviceProvider = Nc.a_2.a(new SwitchingProvider(singletonComponentImpl, activityRetainedComponentImpl, 0));
    }

    @Override
    public Gc.a_2 a() {
      return new ActivityComponentBuilder(singletonComponentImpl, activityRetainedComponentImpl);
    }

    @Override
    public Dc.a_2 b() {
      // The cast relies on id 0 of the nested SwitchingProvider, which returns Ic.c_2.a().
      return (Dc.a_2) this.serviceProvider.get();
    }

    private static final class SwitchingProvider implements Nc.d_2 {
      private final SingletonComponentImpl singletonComponentImpl;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      private final int id;

      SwitchingProvider(SingletonComponentImpl singletonComponentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl, int id) {

        this.singletonComponentImpl = singletonComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.id = id;
      }

      @Override
      public Object get() {
        switch (id) {
            case 0: 
            return Ic.c_2.a();

            default: 
            throw new AssertionError(id);
          }
      }
    }
  }

  /**
   * Requires an Activity through a(...) before build, which passes it to Nc.c_2.a with its class.
   */
  private static final class ActivityComponentBuilder implements Gc.a_2 {
    private final SingletonComponentImpl singletonComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private Activity activity;

    private ActivityComponentBuilder(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ActivityComponentBuilder a(Activity activity) {
      this.activity = (Activity) Nc.c_2.b(activity);
      return this;
    }

    @Override
    public ActivityComponentBase build() {
      Nc.c_2.a(activity, Activity.class);
      return new ActivityComponentImpl(singletonComponentImpl, activityRetainedComponentImpl, activity);
    }
  }

  /**
   * Third level: holds no dependencies of its own and leaves view-model creation to a
   * ViewModelComponentBuilder that shares its parents.
   */
  private static final class ActivityComponentImpl extends ActivityComponentBase {
    private final SingletonComponentImpl singletonComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl = this;

    private ActivityComponentImpl(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        Activity activityParam) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;

    }

    @Override
    public dagger.hilt.android.internal.lifecycle.a_2.b_2 a() {
      // A new ViewModelComponentBuilder is created on each call, bound to the same singleton and
      // activity-retained components.
      return dagger.hilt.android.internal.lifecycle.b_2.a(getHiltViewModelMap(), new ViewModelComponentBuilder(singletonComponentImpl, activityRetainedComponentImpl));
    }

    @Override
    public void injectPronunciationPracticeActivity(PronunciationPracticeActivity pronunciationPracticeActivity) {
      }

    /**
     * A single-entry map keyed by the holder's string, with the value from
     * oe.ViewModelKeyModule.provide. The key string matches the one in ViewModelComponentImpl, so
     * entries in the two maps line up by key.
     */
    public Map getHiltViewModelMap() {
      return Nc.b_2.a(w_2.l(ViewModelKeyHolder.viewModelKey, oe.ViewModelKeyModule.provide()));
    }

    // Class name used as the lazy key of the view model.
    private abstract static class ViewModelKeyHolder {
      static String viewModelKey = "oe.v";
    }
  }

  /**
   * Both the M_2 handle and the Dc.c_2 module must be set, through b(...) and a(...), before build
   * hands each to Nc.c_2.a with its class.
   */
  private static final class ViewModelComponentBuilder implements Gc.c_2 {
    private final SingletonComponentImpl singletonComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private M_2 savedStateHandleHolder;

    private Dc.c_2 viewModelModule;

    private ViewModelComponentBuilder(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ViewModelComponentBuilder b(M_2 handle) {
      this.savedStateHandleHolder = (M_2) Nc.c_2.b(handle);
      return this;
    }

    @Override
    public ViewModelComponentBuilder a(Dc.c_2 viewModelModule) {
      this.viewModelModule = (Dc.c_2) Nc.c_2.b(viewModelModule);
      return this;
    }

    @Override
    public ViewModelComponentBase build() {
      Nc.c_2.a(savedStateHandleHolder, M_2.class);
      Nc.c_2.a(viewModelModule, Dc.c_2.class);
      return new ViewModelComponentImpl(singletonComponentImpl, activityRetainedComponentImpl, savedStateHandleHolder, viewModelModule);
    }
  }

  /**
   * Lowest level, created anew by each ViewModelComponentBuilder.build call.
   */
  private static final class ViewModelComponentImpl extends ViewModelComponentBase {
    private Nc.d_2 viewModelProvider;

    private final SingletonComponentImpl singletonComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ViewModelComponentImpl viewModelComponentImpl = this;

    private ViewModelComponentImpl(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        M_2 savedStateHandleParam, Dc.c_2 viewModelModuleParam) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;

      initialize(savedStateHandleParam, viewModelModuleParam);

    }

    private void initialize(final M_2 savedStateHandleParam, final Dc.c_2 viewModelModuleParam) {
      // Unlike the other levels, this provider is not passed through Nc.a_2.a, so every get call
      // on it constructs a new v_2.
      this.viewModelProvider = new SwitchingProvider(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 0);
    }

    @Override
    public Map a() {
      return w_2.k();
    }

    @Override
    public Map b() {
      // Maps the shared key string to the provider itself rather than to a built instance, so a
      // v_2 is constructed only when get is called.
      return Nc.b_2.a(w_2.l(ViewModelKeyHolder.viewModelKey, viewModelProvider));
    }

    private static final class SwitchingProvider implements Nc.d_2 {
      private final SingletonComponentImpl singletonComponentImpl;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      private final ViewModelComponentImpl viewModelComponentImpl;

      private final int id;

      SwitchingProvider(SingletonComponentImpl singletonComponentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl,
          ViewModelComponentImpl viewModelComponentImpl, int id) {

        this.singletonComponentImpl = singletonComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.viewModelComponentImpl = viewModelComponentImpl;
        this.id = id;
      }

      @Override
      public Object get() {
        switch (id) {
            case 0: 
            // The repository comes from the singleton's repositoryProvider; the other argument
            // comes from the app module through Jc.b_2.a. Any id other than 0 throws
            // AssertionError.
            return new v_2(Jc.b_2.a(SingletonComponentImpl.getAppModule(singletonComponentImpl)), (NoteRepository) SingletonComponentImpl.getRepositoryProvider(singletonComponentImpl).get());

            default: 
            throw new AssertionError(id);
          }
      }
    }

    // Class name used as the lazy key of the view model.
    private abstract static class ViewModelKeyHolder {
      static String viewModelKey = "oe.v";
    }
  }
}
