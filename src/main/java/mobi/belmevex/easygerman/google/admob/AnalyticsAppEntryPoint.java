/*
 * Declares an entry point, installed in Kc.a_2, whose single method injects an AnalyticsApp
 * instance.
 */
package mobi.belmevex.easygerman.google.admob;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(Kc.a_2.class)
@OriginatingElement(topLevelClass = AnalyticsApp.class)
@GeneratedEntryPoint
public interface AnalyticsAppEntryPoint {
  void injectAnalyticsApp(AnalyticsApp analyticsApp);
}
