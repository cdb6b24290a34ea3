/*
 * Turns file, content and android.resource Uris into load data keyed on the Uri itself, with the
 * fetcher supplied by a pluggable factory. Each nested factory serves as both the model-loader
 * factory and the fetcher factory. build wraps the factory in a new UriLoader, and buildFetcher
 * creates a fetcher bound to its content resolver and the requested Uri. The three factories
 * differ only in the fetcher class they construct.
 */
package loader;

import android.content.ContentResolver;
import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import key.ObjectKey;
import load.Options;

/**
 * Loads data from {@link Uri}s using {@link DataFetcher}s obtained
 * from the given {@link UriFetcherFactory}.
 */
public class UriLoader implements ModelLoader {
	/**
	 * Schemes outside this set, such as http, https or a missing scheme, are rejected by
	 * handlesUri.
	 */
	private static final Set<String> SUPPORTED_SCHEMES = Collections.unmodifiableSet(
			new HashSet<>(
					Arrays.asList(
							ContentResolver.SCHEME_FILE, ContentResolver.SCHEME_CONTENT,
							ContentResolver.SCHEME_ANDROID_RESOURCE)));

	private final UriFetcherFactory fetcherFactory;

	public UriLoader(UriFetcherFactory fetcherFactory) {
		this.fetcherFactory = fetcherFactory;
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
		// A new fetcher is built for every call, so fetchers are never shared between loads.
		return new ModelLoader.LoadData(new ObjectKey(uri), fetcherFactory.buildFetcher(uri));
	}

	public boolean handlesUri(Uri uri) {
		return SUPPORTED_SCHEMES.contains(uri.getScheme());
	}

	/**
	 * Constructs a {@link DataFetcher} to fetch data from the given {@link
	 * Uri}.
	 */
	public interface UriFetcherFactory {
		/**
		 * Implementations receive only Uris that already passed handlesUri when callers check
		 * handles first.
		 */
		DataFetcher buildFetcher(Uri uri);
	}


	public static final class ResourceUriFactory
			implements ModelLoaderFactory, UriFetcherFactory {
		private final ContentResolver resolver;

		public ResourceUriFactory(ContentResolver resolver) {
			this.resolver = resolver;
		}

		@Override
		public DataFetcher buildFetcher(Uri uri) {
			return new com.bumptech.glide.load.data.a_2(resolver, uri);
		}

		@Override
		public ModelLoader build(MultiModelLoaderFactory multiFactory) {
			// Each build returns a new loader holding this factory, so all its fetchers share this
			// resolver.
			return new UriLoader(this);
		}

		@Override
		public void teardown() {
			// Do nothing.
		}
	}


	public static class ContentUriFactory
			implements ModelLoaderFactory, UriFetcherFactory {
		private final ContentResolver resolver;

		public ContentUriFactory(ContentResolver resolver) {
			this.resolver = resolver;
		}

		@Override
		public DataFetcher buildFetcher(Uri uri) {
			return new com.bumptech.glide.load.data.i_2(resolver, uri);
		}

		@Override
		public ModelLoader build(MultiModelLoaderFactory multiFactory) {
			// Same pattern as the resource factory: the loader calls back into this factory's
			// buildFetcher for every load.
			return new UriLoader(this);
		}

		@Override
		public void teardown() {
			// Do nothing.
		}
	}


	public static class ContentResolverUriFactory
			implements ModelLoaderFactory, UriFetcherFactory {
		private final ContentResolver resolver;

		public ContentResolverUriFactory(ContentResolver resolver) {
			this.resolver = resolver;
		}

		@Override
		public DataFetcher buildFetcher(Uri uri) {
			return new com.bumptech.glide.load.data.n_2(resolver, uri);
		}

		@Override
		public ModelLoader build(MultiModelLoaderFactory multiFactory) {
			// Same pattern again; only the fetcher class built in buildFetcher differs.
			return new UriLoader(this);
		}

		@Override
		public void teardown() {
			// Do nothing.
		}
	}
}
