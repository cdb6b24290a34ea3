package rewards

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mobi.belmevex.easygerman.util.network.NetworkHelper
import mobi.belmevex.easygerman.util.word.WordTranslator

/**
 * Dịch tên nguồn thưởng theo ngôn ngữ học (targetLanguage) với 2 lớp cache:
 * - RAM (ConcurrentHashMap)
 * - Disk (SharedPreferences), bị xoá sạch nếu version_code đã lưu khác 209
 *
 * Tên thưởng gốc bằng tiếng Việt; tên chưa có trong cache được dịch qua [WordTranslator].
 */
object RewardNameTranslator {

    /** null = chưa mở. */
    @Volatile
    private var preferences: SharedPreferences? = null

    private val cache = ConcurrentHashMap<String, String>()

    /** Giới hạn số lần gọi WordTranslator đồng thời (tối đa 8). */
    private val requestLimiter = Semaphore(8)

    /**
     * Mở preferences một lần rồi giữ lại; các lời gọi sau chỉ cần đọc biến.
     */
    private fun obtainPreferences(context: Context): SharedPreferences {
        // Đã mở rồi thì lấy luôn, không đụng disk
        preferences?.let { return it }
        // Checked again under the lock so that two threads racing past the first check open and
        // version-check the file only once.
        return synchronized(this) {
            preferences?.let { return@synchronized it }
            val prefs = context.applicationContext
                .getSharedPreferences("reward_name_translate", Context.MODE_PRIVATE)
            // Kiểm tra phiên bản dữ liệu, khác thì xoá sạch dữ liệu cũ
            if (prefs.getInt("version_code", -1) != 209) {
                // A missing version also reads as -1, so a new file gets stamped too. A mismatch
                // wipes every cached translation.
                prefs.edit { clear().putInt("version_code", 209) }
            }
            // Published only after the version check, so no caller sees stale entries.
            preferences = prefs
            prefs
        }
    }

    /**
     * Dịch tên nguồn thưởng sang [targetLanguage]. Tên null được coi như chuỗi rỗng.
     */
    suspend fun translateName(context: Context, name: String?, targetLanguage: String): String {
        return withContext(Dispatchers.IO) {
            val originalName = name ?: ""

            // Tên trống hoặc đích là tiếng Việt thì trả nguyên, không gọi mạng vô ích
            if (!TranslationKeys.isTranslatable(originalName, targetLanguage)) {
                // Untranslatable names are never cached.
                return@withContext originalName
            }

            // Tra cache RAM trước để không phải đọc disk
            val cacheKey = TranslationKeys.buildCacheKey(originalName, targetLanguage)
            cache[cacheKey]?.let { return@withContext it }

            // Cache RAM miss — đọc disk. obtainPreferences tự khoá bên trong nên
            // nhiều luồng gọi cùng lúc vẫn an toàn
            val prefs = obtainPreferences(context)

            // Thử đọc cache disk xem đã dịch tên này trước đây chưa
            prefs.getString(cacheKey, null)?.let {
                // A disk hit is copied into RAM so later calls skip the prefs read.
                cache[cacheKey] = it
                return@withContext it
            }

            // Cache miss 2 lớp → dịch qua mạng; không có mạng thì trả tên gốc.
            // Nhiều luồng cùng miss có thể gọi dịch vài lần, kết quả ghi đè nhau.
            if (!NetworkHelper.isNetWork(context)) return@withContext originalName
            // The permit covers only the translate call, so at most 8 requests are in flight while
            // cache reads stay unblocked.
            val translated = requestLimiter.withPermit {
                WordTranslator.translate("vi", targetLanguage, originalName)
            }
            val result = TranslationKeys.pickTranslation(originalName, translated)

            // Dịch trúng thì ghi vào cả 2 lớp cache (ghi disk bằng apply)
            if (TranslationKeys.hasText(translated)) {
                cache[cacheKey] = result
                // androidx edit defaults to apply, so the write is asynchronous and the RAM entry
                // is visible first.
                prefs.edit { putString(cacheKey, result) }
            }
            result
        }
    }
}
