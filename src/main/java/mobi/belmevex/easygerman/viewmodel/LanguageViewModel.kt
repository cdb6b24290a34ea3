package mobi.belmevex.easygerman.viewmodel

import core.Preferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.WordRepository

class LanguageViewModel : Preferences() {

    private val repository = WordRepository()

    val results = MutableLiveData<ArrayList<*>>()
    private val loadingState = MutableLiveData<Boolean>()

    fun loadWords(lang: String) {
        viewModelScope.launch {
            // The load runs on the IO dispatcher, and the result is then set back on the scope's
            // main dispatcher, which is why setValue works here.
            val list = withContext(Dispatchers.IO) {
                repository.loadWords(lang)
            }
            results.value = list
        }
    }

    /**
     * Fire-and-forget: no result or loading state is published.
     */
    fun saveRequest(requestBody: HashMap<String, Any>) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                repository.saveRequest(requestBody)
            }
        }
    }
}
