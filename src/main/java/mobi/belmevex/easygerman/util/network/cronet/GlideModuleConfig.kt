/*
 * Registers Glide's network loaders for GlideUrl requests when the app starts. If the Cronet
 * provider is installed, InputStream and ByteBuffer requests both go through Chromium URL loaders
 * that get their engine from one provider lambda. Otherwise only an OkHttp factory for InputStream
 * requests is registered.
 */
package mobi.belmevex.easygerman.util.network.cronet

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.cronet.ChromiumUrlLoader
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.google.android.gms.net.CronetProviderInstaller
import cronet.CronetEngineProvider
import cronet.CronetHelper
import java.io.InputStream
import java.nio.ByteBuffer
import org.chromium.net.CronetEngine

@GlideModule
class GlideModuleConfig : AppGlideModule() {

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // Load images through Cronet when its provider is installed, otherwise through OkHttp.
        if (CronetProviderInstaller.isInstalled()) {
            // The lambda calls createCronetEngine each time the provider is asked, so whether
            // requests share one engine depends on CronetHelper.
            val cronetProvider = CronetEngineProvider { createCronetEngine(context) }
            registry.s(GlideUrl::class.java,
                InputStream::class.java,  ChromiumUrlLoader.StreamFactory(cronetProvider, null))
            registry.o(GlideUrl::class.java,
                ByteBuffer::class.java,  ChromiumUrlLoader.ByteBufferFactory(cronetProvider, null))
        } else {
            // No ByteBuffer loader is registered on this path.
            registry.s(GlideUrl::class.java, InputStream::class.java,  OkHttpUrlLoader.Factory())
        }
    }

    private fun createCronetEngine(context: Context) : CronetEngine {
        return CronetHelper.getCronetEngine(context)
    }

}
