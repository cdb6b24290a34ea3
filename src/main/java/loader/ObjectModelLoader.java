/*
 * Passes any model through unchanged as its own data. The loader claims every model and keys the
 * load on the model object. Its fetcher hands that same object straight to the callback as local
 * data. The loader and its factory are shared singletons, so build returns the one loader instance
 * whatever multi-model factory is given.
 */
package loader;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;

import key.ObjectKey;
import load.DataSource;
import load.Options;

public class ObjectModelLoader implements ModelLoader {
	private static final ObjectModelLoader INSTANCE = new ObjectModelLoader();

	public static ObjectModelLoader getInstance() {
		return INSTANCE;
	}

	@Override
	public boolean handles(Object o) {
		return true;
	}

	@Override
	public ModelLoader.LoadData buildLoadData(Object model, int width, int height, Options options) {
		return new ModelLoader.LoadData(new ObjectKey(model), new LocalObjectFetcher(model));
	}

	private static class LocalObjectFetcher implements DataFetcher {
		private final Object model;

		LocalObjectFetcher(Object model) {
			this.model = model;
		}

		@Override
		public Class getDataClass() {
			// Reports the model's runtime class, so the data class varies with each model rather
			// than being fixed.
			return model.getClass();
		}

		@Override
		public void cleanup() {
			// Do nothing.
		}

		@Override
		public void cancel() {
			// Do nothing.
		}

		@Override
		public DataSource getDataSource() {
			return DataSource.LOCAL;
		}

		@Override
		public void loadData(Priority priority, DataFetcher.DataCallback callback) {
			// Completes on the calling thread before returning; no resource is opened, which is
			// why cancel and cleanup have nothing to do.
			callback.onDataReady(model);
		}
	}

	public static class ObjectModelLoaderFactory implements ModelLoaderFactory {
		private static final ObjectModelLoaderFactory INSTANCE = new ObjectModelLoaderFactory();

		public static ObjectModelLoaderFactory getInstance() {
			return INSTANCE;
		}

		@Override
		public ModelLoader build(MultiModelLoaderFactory multiFactory) {
			return ObjectModelLoader.getInstance();
		}

		@Override
		public void teardown() {
			// Do nothing.
		}
	}
}
