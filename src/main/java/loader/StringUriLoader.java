package loader;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import java.io.File;
import java.io.InputStream;

import load.Options;

/**
 * A wrapper for a {@link ModelLoader} that converts unencoded {@link String}s to {@link Uri}s.
 */
public class StringUriLoader implements ModelLoader {

	private final ModelLoader delegate;

	public StringUriLoader(ModelLoader uriLoader) {
		this.delegate = uriLoader;
	}

	@Override
	public boolean handles(Object s) {
		// Any model that is not a String throws ClassCastException here.
		return matchesString((String) s);
	}

	@Override
	public ModelLoader.LoadData buildLoadData(Object model, int width, int height, Options options) {
		return loadData((String) model, width, height, options);
	}

	/**
	 * Returns true if this loader is capable of loading the given model.
	 *
	 * <p>This implementation matches any string.</p>
	 *
	 * @param string The string to test.
	 */
	public boolean matchesString(String string) {
		// Every String is accepted, so the real filtering happens in loadData, where the delegate
		// decides on the parsed Uri.
		return true;
	}

	public ModelLoader.LoadData loadData(String model, int width, int height, Options options) {
		final Uri uri = parseUri(model);
		// Returns null for an empty or null string, and for a Uri whose scheme the delegate does
		// not handle.
		return uri == null || !delegate.handles(uri)
				? null : delegate.buildLoadData(uri, width, height, options);
	}

	private static Uri parseUri(String model) {
		if (TextUtils.isEmpty(model)) {
			return null;
		} else if (model.charAt(0) == '/') {
			return fileUri(model);
		} else {
			final Uri uri = Uri.parse(model);
			if (uri.getScheme() == null) {
				return fileUri(model);
			} else {
				return uri;
			}
		}
	}

	private static Uri fileUri(String model) {
		return Uri.fromFile(new File(model));
	}

	/**
	 * Loads {@link InputStream}s from {@link File}s and {@link Uri}s given {@link String}
	 * file paths.
	 */
	public static class InputStreamFactory implements ModelLoaderFactory {

		@Override
		public ModelLoader build(MultiModelLoaderFactory multiFactory) {
			// The three factories differ only in the data type they ask the delegate to produce
			// for Uri models.
			return new StringUriLoader(multiFactory.build(Uri.class, InputStream.class));
		}

		/**
		 * Do nothing.
		 */
		@Override
		public void teardown() {
		}
	}

	/**
	 * Loads {@link ParcelFileDescriptor}s from {@link File}s and {@link Uri}s given {@link
	 * String} file paths.
	 */
	public static class ParcelFileDescriptorFactory implements ModelLoaderFactory {

		@Override
		public ModelLoader build(MultiModelLoaderFactory multiFactory) {
			return new StringUriLoader(multiFactory.build(Uri.class, ParcelFileDescriptor.class));
		}

		@Override
		public void teardown() {
			// Do nothing.
		}
	}

	/**
	 * Loads {@link AssetFileDescriptor}s from {@link File}s and {@link Uri}s given
	 * {@link String} file paths.
	 */
	public static final class AssetFileDescriptorFactory
			implements ModelLoaderFactory {

		@Override
		public ModelLoader build(MultiModelLoaderFactory multiFactory) {
			return new StringUriLoader(multiFactory.build(Uri.class, AssetFileDescriptor.class));
		}

		@Override
		public void teardown() {
			// Do nothing.
		}
	}
}
