/*
 * Gives Gson the full generic type, a nullable list of nullable quest log detail entries, which
 * the anonymous subclass keeps at runtime.
 */
package mobi.belmevex.easygerman.fragment.home

import com.google.gson.reflect.TypeToken
import mobi.belmevex.easygerman.model.reward.QuestLogResponse

class QuestLogTypeToken : TypeToken<List<QuestLogResponse.DetailLog?>?>()
