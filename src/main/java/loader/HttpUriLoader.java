/*
 * Adapts http and https Uri models to a loader of UrlModel inputs. The factory asks the
 * multi-model factory for a UrlModel-to-InputStream loader. buildLoadData wraps the Uri's string
 * form in a UrlModel and delegates to that loader. handles and buildLoadData cast the model to
 * Uri, so only Uri models may be passed.
 */
package loader;

import android.net.Uri;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import load.Options;

/**
 * Loads {@link InputStream}s from {@link Uri}s with 'http' or 'https' schemes.
 */
public class HttpUriLoader implements ModelLoader {
	/**
	 * Factory for {@link HttpUriLoader}s.
	 */
	public static class HttpUriLoaderFactory implements ModelLoaderFactory {

		@Override
		public ModelLoader build(MultiModelLoaderFactory multiFactory) {
			return new HttpUriLoader(multiFactory.build(UrlModel.class, InputStream.class));
		}

		@Override
		public void teardown() {
			// Do nothing.
		}
	}

	/**
	 * Matching is exact and case-sensitive; a Uri with no scheme yields null, which the set does
	 * not contain, so it is rejected.
	 */
	private static final Set<String> SCHEMES = Collections.unmodifiableSet(
			new HashSet<>(Arrays.asList("http", "https")));

	private final ModelLoader urlLoader;

	public HttpUriLoader(ModelLoader urlLoader) {
		this.urlLoader = urlLoader;
	}

	@Override
	public boolean handles(Object model) {
		return handlesUri((Uri) model);
	}

	@Override
	public ModelLoader.LoadData buildLoadData(Object model, int width, int height, Options options) {
		return loadData((Uri) model, width, height, options);
	}

	public ModelLoader.LoadData loadData(Uri uri, int width, int height, Options options) {
		return urlLoader.buildLoadData(new UrlModel(uri.toString()), width, height, options);
	}

	public boolean handlesUri(Uri uri) {
		return SCHEMES.contains(uri.getScheme());
	}
}
