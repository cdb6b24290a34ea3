/*
 * Bridges a WebSocket chat and a REST history request to LiveData that a screen observes.
 * connect() registers handleEvent as the socket callback, and each ChatEvent is routed to one
 * LiveData. Outgoing frames are plain maps keyed by ChatField values and sent through the shared
 * WebSocketClient object. The chat transcript is one list of ChatMessage. Socket replies append to
 * it, suggestion events patch it, and loadHistory replaces it. All writes go through
 * postSuggestions, so each step builds on the latest list even before the main thread has received
 * it.
 */
package mobi.belmevex.easygerman.viewmodel

import session.SessionStore
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.chat.ChatMessage
import app.goethe.Logger2
import app.goethe.SingleLiveEvent
import socket.ChatEvent
import socket.ChatField
import socket.ChatType
import socket.MessageType
import repository.ChatRepository
import mobi.belmevex.easygerman.aichat.model.ChatHistoryResponse
import mobi.belmevex.easygerman.aichat.model.Message
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import websocket.WebSocketClient

/**
 * Holds no socket itself: connect, disconnect and every send call the WebSocketClient object, so
 * all instances share one connection.
 */
class AiChatViewModel : ViewModel() {
    private val chatRepository = ChatRepository()
    private val sessionStore = SessionStore()

    private val loadingState: MutableLiveData<Boolean> = MutableLiveData()


    /**
     * Null is posted when the server reports no history, and an empty list is posted by
     * clearSuggestions.
     */
    private val _suggestions = MutableLiveData<MutableList<ChatMessage>?>()
    // Last list handed to postValue, readable before delivery to the main thread.
    @Volatile
    private var latestSuggestions: MutableList<ChatMessage>? = null
    private val _discussionCount = MutableLiveData<Int>()
    private val _messageState = MutableLiveData<String>()
    private val _sessionCreatedState = MutableLiveData<Boolean>()
    private val _replyState = MutableLiveData<String>()
    private val _readyState = MutableLiveData<Boolean>()
    private val _endSessionState = MutableLiveData<Boolean>()
    private val _historyLoadedState = MutableLiveData<Boolean>()
    private val _limitReachedState = MutableLiveData<Boolean>()
    private val _rateLimitEvent = SingleLiveEvent<String>()
    private val _errorState = MutableLiveData<Boolean>()
    private val _trialEndedState = MutableLiveData<Boolean>()
    /**
     * Never reset, so readyState is posted true on the second onInitStep call and again on every
     * call after it.
     */
    private var initCount = 0

    private val _historyFailedState = MutableLiveData<Boolean>()
    /**
     * Fires only when the history request fails outright, while an unsuccessful or empty response
     * posts false to historyLoadedState instead.
     */
    private val _historyErrorEvent = SingleLiveEvent<Boolean>()

    fun disconnect() {
        WebSocketClient.disconnect()
    }

    fun authenticate(token: String, sessionId: String) {
        val map = mapOf(ChatField.TOKEN.value to token, ChatField.SESSION_ID.value to sessionId)
        WebSocketClient.send(map)
    }

    fun sendMessage(type: String, content: String) {
        val map = mapOf(ChatField.TYPE.value to type, ChatField.CONTENT.value to content)
        WebSocketClient.send(map)
    }

    fun sendHalo() {
        // A normal message frame whose content is the HALO value rather than user text.
        val map = mapOf(ChatField.TYPE.value to ChatType.MESSAGE.value, ChatField.CONTENT.value to ChatType.HALO.value)
        WebSocketClient.send(map)
    }

    fun setAuthToken(token: String) {
        WebSocketClient.setAuthToken(token)
    }

    fun connect() {
        // Events are passed on with postValue, which may be called from any thread, so handleEvent
        // does not depend on which thread runs this callback.
        WebSocketClient.connect("wss://chat.app.example/api/ws/german"){ event ->
            handleEvent(event)
        }
    }

    private fun handleEvent(event: ChatEvent) {
        when (event) {
            is ChatEvent.Connected -> {
                Logger2.log(
                    "WebSocket",
                    "Connected"
                )
                _messageState.postValue(event.message)
            }

            is ChatEvent.Error -> {
                Logger2.log(
                    "WebSocket",
                    "Error: ${event.cause?.message}"
                )
                // Error text is matched by substring and the first match wins, so a message
                // containing both phrases only sets limitReachedState, and any other error sets
                // errorState.
                if (event.message.contains("reached the limit")) {
                    _limitReachedState.postValue(true)
                } else if (event.message.contains("run out of trial")) {
                    _trialEndedState.postValue(true)
                } else {
                    _errorState.postValue(true)
                }
            }

            is ChatEvent.MessageReceived -> {
                Logger2.log(
                    "WebSocket",
                    "MessageReceived: $event"
                )
                // A server reply is both appended to the transcript and posted alone as
                // replyState.
                addSuggestion(event.message)
                _replyState.postValue(event.message.content)
            }

            is ChatEvent.SessionCreated -> {
                Logger2.log(
                    "WebSocket",
                    "SessionCreated"
                )
                _sessionCreatedState.postValue(true)
            }

            is ChatEvent.Unknown -> {
                Logger2.log(
                    "WebSocket",
                    "Unknown"
                )
            }

            is ChatEvent.Suggestion -> {
                Logger2.log(
                    "WebSocket",
                    "Suggestion"
                )
                // Fills in the suggestion of a message already in the transcript rather than
                // adding a new entry.
                updateSuggestion(event.message)
            }

            is ChatEvent.EndSession -> {
                Logger2.log(
                    "WebSocket",
                    "EndSession"
                )
                _endSessionState.postValue(true)
            }

            is ChatEvent.RateLimit -> {
                Logger2.log(
                    "WebSocket",
                    "RateLimit"
                )
                _rateLimitEvent.postValue(event.message)
            }
        }

        // Runs after every branch, so each event, Unknown included, is logged twice.
        Logger2.log(
            "WebSocket",
            "Received message: $event"
        )
    }

    fun updateSuggestion(newMessage: ChatMessage) {
        // With no list posted yet, or after null was posted for an empty history, the suggestion
        // is dropped.
        val currentList = latestSuggestions ?: return

        // Matches on content only and takes the first hit, so with two entries reading "Hallo"
        // only the earlier one gets the suggestion.
        val index = currentList.indexOfFirst { it.content == newMessage.content }

        index.takeIf { it != -1 }?.let {
            Logger2.log(
                "hcl_aichat",
                "updateSuggestionForMessage: $it"
            )
            // The entry is replaced by a copy in a new list, leaving the list already held by
            // observers unchanged.
            val mutableList = currentList.toMutableList()
            mutableList[it] = mutableList[it].copy(suggestion = newMessage.suggestion)
            postSuggestions(mutableList)
        }
    }


    fun addSuggestion(newMessage: ChatMessage) {
        // The entry is appended to a copy of the last posted list, including one posted but not
        // yet delivered, and the copy is posted.
        val currentList = latestSuggestions?.toMutableList() ?: mutableListOf()
        currentList.add(newMessage)
        postSuggestions(currentList)
    }

    fun clearSuggestions() {
        postSuggestions(ArrayList())
    }

    /**
     * Records the list before posting because postValue delivers later. Two quick addSuggestion
     * calls each read this field, so the second call appends to the first call's list instead of
     * an older delivered value.
     */
    private fun postSuggestions(list: MutableList<ChatMessage>?) {
        latestSuggestions = list
        _suggestions.postValue(list)
    }


    // Suggestion entries are merged into the earlier message with the same content
    fun convertHistory(listMessagesHistory: List<Message>): MutableList<ChatMessage> {

        // Example: user "Hallo", then a suggestion entry with content "Hallo" and suggestion
        // "Hello!", gives one ChatMessage "Hallo" carrying "Hello!". A suggestion with no earlier
        // matching content is discarded.
        val suggestions = mutableListOf<ChatMessage>()
        for (message in listMessagesHistory) {
            val type = message.getType()
            val content = message.getContent()
            val suggestion = message.getSuggestion()
            if (type == MessageType.SUGGESTION.value) {
                suggestions.indexOfFirst { it.content == content }.takeIf { it != -1 }?.let {
                    // Mutates the entry in place, which is safe because this list has not been
                    // posted yet.
                    suggestions[it].suggestion = suggestion
                }
            } else {
                val translatedContent = message.getTranslated_content()
                val role = message.getRole()
                // Role "user" maps to 0 and every other role, including null, maps to 1.
                suggestions.add(
                    ChatMessage(
                        content, translatedContent, suggestion, if (role == "user") 0 else 1
                    )
                )
            }
        }
        return suggestions
    }

    fun onInitStep() {
        initCount++
        if (initCount >= 2) {
            _readyState.postValue(true)
        }
    }

    /**
     * The newId argument goes out under the NEWS_ID field.
     */
    fun initializeSession(newId: String, language: String) {
        val map =
            mapOf(
                ChatField.TYPE.value to ChatType.INITIALIZE_SESSION.value,
                ChatField.LANGUAGE.value to language,
                ChatField.NEWS_ID.value to newId
            )
        WebSocketClient.send(map)
    }

    fun endSession() {
        val map =
            mapOf(ChatField.TYPE.value to ChatType.END_SESSION.value)
        WebSocketClient.send(map)
    }

    fun loadHistory(token: String, newsId: String){
        // When fetchHistory returns null nothing is enqueued and no state is posted at all.
        chatRepository.fetchHistory(token, newsId)?.enqueue(object : Callback<ChatHistoryResponse> {
            override fun onResponse(
                call: Call<ChatHistoryResponse>,
                response: Response<ChatHistoryResponse>
            ) {
                Logger2.log("hcl_aichat", "response: ${response.body()}")
                if (response.isSuccessful) {
                    response.body()?.let { result ->
                        when {
                            // The history replaces the whole transcript instead of merging with
                            // entries already received over the socket.
                            result.getHas_history() -> {
                                postSuggestions(
                                    convertHistory(result.getHistory())
                                )
                                _discussionCount.postValue(
                                    result.getDiscussion_count()
                                )
                                _historyLoadedState.postValue(true)
                            }
                            else -> {
                                // Posting null rather than an empty list makes updateSuggestion
                                // ignore suggestion events until addSuggestion starts a new list.
                                postSuggestions(null)
                                _historyLoadedState.postValue(false)
                            }
                        }
                    } ?: run {
                        // A successful response with no body counts as no history.
                        _historyLoadedState.postValue(false)
                    }
                } else {
                    _historyLoadedState.postValue(false)
                }
            }

            override fun onFailure(call: Call<ChatHistoryResponse>, t: Throwable) {
                Logger2.log("hcl_aichat", "error response: ${t.message}")
                // Network failures leave historyLoadedState untouched and signal only through this
                // event.
                _historyErrorEvent.postValue(true)
            }
        })
    }

    /**
     * Read-only views of the backing fields, so only this class can post values.
     */
    val sessionCreatedState: LiveData<Boolean>
        get() = _sessionCreatedState
    val suggestions: LiveData<MutableList<ChatMessage>?>
        get() = _suggestions
    val replyState: LiveData<String>
        get() = _replyState
    val readyState: LiveData<Boolean>
        get() = _readyState
    val messageState: LiveData<String>
        get() = _messageState
    val endSessionState: LiveData<Boolean>
        get() = _endSessionState
    val historyLoadedState: LiveData<Boolean>
        get() = _historyLoadedState
    val discussionCount: LiveData<Int>
        get() = _discussionCount

    val limitReachedState: LiveData<Boolean>
        get() = _limitReachedState
    val rateLimitEvent: LiveData<String>
        get() = _rateLimitEvent
    val errorState: LiveData<Boolean>
        get() = _errorState
    val trialEndedState: LiveData<Boolean>
        get() = _trialEndedState
    val historyErrorEvent: LiveData<Boolean>
        get() = _historyErrorEvent
    val historyFailedState: LiveData<Boolean>
        get() = _historyFailedState
}
