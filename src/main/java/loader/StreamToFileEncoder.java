/*
 * Copies an input stream into a file through a 65536-byte buffer borrowed from a shared array
 * pool, returning whether the copy finished. The buffer goes back to the pool in the finally block
 * even when reading or writing fails.
 */
package loader;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import load.Encoder;
import load.Options;
import pool.ArrayPool;

/// <summary>
/// Writes an InputStream to disk.
/// </summary>
public class StreamToFileEncoder implements Encoder {
	private static final String logTag = "StreamEncoder";
	private final ArrayPool byteArrayPool;

	public StreamToFileEncoder(ArrayPool byteArrayPool) {
		this.byteArrayPool = byteArrayPool;
	}

	@Override
	public boolean encode(Object data, File file, Options options) {
		return writeStreamToFile((InputStream) data, file, options);
	}

	public boolean writeStreamToFile(InputStream data, File file, Options options) {
		OutputStream os = null;
		boolean success = false;
		byte[] buffer = (byte[]) byteArrayPool.get(65536, byte[].class);
		try {
			os = new FileOutputStream(file);
			int n;
			// Each write uses the count n from the matching read, so only bytes actually read
			// reach the file.
			while ((n = data.read(buffer)) != -1) {
				os.write(buffer, 0, n);
			}

			if (os != null) {
				os.close();
			}

			success = true;
		} catch (IOException ex) {
			if (Log.isLoggable(logTag, Log.DEBUG)) {
				Log.d(logTag, "Failed to encode data onto the OutputStream", ex);
			}
		} finally {
			if (os != null) {
				try {
					os.close();
				} catch (IOException ex) {
					// ignore if couldn't close the stream.
				}
			}
			byteArrayPool.put(buffer);
		}

		return success;
	}
}
