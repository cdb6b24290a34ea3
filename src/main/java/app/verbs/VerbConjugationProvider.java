/*
 * Builds the Retrofit VerbConjugationService on the first request and hands the same instance to
 * every later caller, using Gson for JSON and the shared HTTP client as call factory.
 */
package app.verbs;

import network.HttpClientHolder;

import mobi.belmevex.easygerman.api.verbconjugation.VerbConjugationService;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class VerbConjugationProvider {
    public static final VerbConjugationProvider INSTANCE = new VerbConjugationProvider();

    /**
     * Static, so the cached service lives as long as the class and is shared by all callers.
     */
    private static VerbConjugationService service;

    private VerbConjugationProvider() {
    }

    public VerbConjugationService getService() {
        if (service == null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://backend.example/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .callFactory(HttpClientHolder.INSTANCE.getHttpClient())
                    .build();
            service = retrofit.create(VerbConjugationService.class);
        }
        return service;
    }
}
