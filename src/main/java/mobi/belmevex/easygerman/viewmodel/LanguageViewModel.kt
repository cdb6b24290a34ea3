/*
 * Fetches onboarding questions for a language into results and sends onboarding answers, running
 * each network call on the IO dispatcher inside viewModelScope so the work is cancelled when the
 * view model is cleared.
 */
package mobi.belmevex.easygerman.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mobi.belmevex.easygerman.api.onboarding.OnBoardingService
import mobi.belmevex.easygerman.base.BaseRepository

/** The onboarding questions (in the chosen language) and the answers given to them. */
class LanguageViewModel : ViewModel() {

    private val service = BaseRepository(OnBoardingService::class.java).service

    val results = MutableLiveData<ArrayList<*>>()
    private val loadingState = MutableLiveData<Boolean>()

    fun loadWords(lang: String) {
        viewModelScope.launch {
            val list = withContext(Dispatchers.IO) {
                // Any thrown exception or missing body becomes null, so results is set to null
                // when the load fails.
                runCatching { service.getDataOnboarding(lang).execute().body() }.getOrNull()
            }
            results.value = list
        }
    }

    fun saveRequest(requestBody: HashMap<String, Any>) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // The response and any exception are dropped, so callers get no signal of the
                // outcome.
                runCatching { service.pushAnswerOnboarding(requestBody).execute() }
            }
        }
    }
}
