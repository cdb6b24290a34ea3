/*
 * Steps through a fetched list of sentences one at a time, publishing the selected sentence, its
 * grammar points, its structure components and its index as LiveData. fetchSentences only stores
 * the list. next, previous and reset move a private cursor with wrap-around and then call
 * updateDetails, which reads the sentence at the cursor and pushes its parts out. Nothing is
 * selected until one of those navigation calls runs after the list has arrived.
 */
package mobi.belmevex.easygerman.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.goethe.Logger2
import mobi.belmevex.easygerman.api.news.NewsServiceClient
import mobi.belmevex.easygerman.model.news.GrammarPoint
import mobi.belmevex.easygerman.model.news.MainComponent
import mobi.belmevex.easygerman.model.news.SentenceItem
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GrammarViewModel : ViewModel() {

    private val grammarApi = NewsServiceClient()

    private val _sentences: MutableLiveData<List<SentenceItem>> = MutableLiveData()
    val sentences: LiveData<List<SentenceItem>> = _sentences

    private val _currentSentence: MutableLiveData<SentenceItem> = MutableLiveData()
    val currentSentence: LiveData<SentenceItem> = _currentSentence

    private val _grammarPoints: MutableLiveData<List<GrammarPoint>> = MutableLiveData()
    val grammarPoints: LiveData<List<GrammarPoint>> = _grammarPoints

    private val _structure: MutableLiveData<List<MainComponent>> = MutableLiveData()
    val structure: LiveData<List<MainComponent>> = _structure

    private val _index: MutableLiveData<Int> = MutableLiveData(0)
    val index: LiveData<Int> = _index

    /**
     * Cursor into sentences. index reflects it only when updateDetails posts it.
     */
    private var position = 0



    fun updateDetails() {
        // Only an empty list stops here. A null list still posts the index and then skips the
        // rest, since getOrNull is reached through ?.
        if (sentences.value != null && sentences.value!!.isEmpty())
            return

        // Posted rather than set, so observers of index get the new value on a later main-thread
        // pass, after currentSentence has already changed.
        _index.postValue(position)

        sentences.value?.getOrNull(position)?.let { sentence ->
            _currentSentence.value = sentence
            // The structure is only published when the sentence has grammar points
            currentSentence.value?.grammarAnalysis?.grammarPoints?.let {
                // Grammar points and structure are not cleared when the new sentence lacks them,
                // so the previous sentence's values stay published.
                _grammarPoints.postValue(it)
                currentSentence.value?.grammarAnalysis?.structure?.mainComponents?.let { components ->
                    _structure.postValue(components)
                }
            }
        }
    }

    fun fetchSentences(token: String, newId: String, lang: String) {
        grammarApi.getGrammarAnalysis2(
            token,
            newId,
            lang
        )?.enqueue(object : Callback<List<SentenceItem>> {
            override fun onFailure(call: Call<List<SentenceItem>>, t: Throwable) {
                Logger2.log("hcl_grammar", "call data failed")
            }

            override fun onResponse(
                call: Call<List<SentenceItem>>,
                response: Response<List<SentenceItem>>
            ) {
                if (response.isSuccessful && response.body() != null) {
                    Logger2.log("hcl_grammar", "data response = ${response.body()}")
                    // Only sentences changes here and the cursor keeps its old value, so call
                    // reset to show the new list from its first sentence.
                    _sentences.value = response.body()
                } else {
                    Logger2.log("hcl_grammar", "call data failed or data null")
                }
            }

        })
    }

    fun next() {
        position++
        if (sentences.value != null && position > sentences.value!!.size - 1)
            // With 3 sentences, position 2 becomes 3 and then wraps to 0.
            position = 0

        updateDetails()
    }

    fun previous() {
        position--
        if (sentences.value != null && position < 0)
            // With 3 sentences, position 0 becomes -1 and then wraps to 2.
            position = sentences.value!!.size - 1

        updateDetails()
    }

    fun reset() {
        position = 0
        updateDetails()
    }
}
