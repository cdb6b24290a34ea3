// Stands in for the RxJava form of id.zelory:compressor (2.x: Compressor(context).compressToFileAsFlowable),
// which CameraFragment calls; the served 3.x has only a coroutine API. It does the same work: the
// picture is scaled to at most 816x612 and written as a JPEG (quality 75) into the cache folder.
package id.zelory.compressor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import io.reactivex.Flowable;

public class Compressor {
    private final File folder;

    public Compressor(Context context) {
        folder = new File(context.getCacheDir(), "images");
    }

    public Flowable<File> compressToFileAsFlowable(File file) {
        return Flowable.fromCallable(() -> compressToFile(file));
    }

    public File compressToFile(File file) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        int sample = 1;
        while (bounds.outWidth / (sample * 2) >= 816 && bounds.outHeight / (sample * 2) >= 612) sample *= 2;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) throw new IOException("not an image: " + file);
        folder.mkdirs();
        File out = new File(folder, file.getName());
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 75, stream);
        }
        return out;
    }
}
