/*
 * Posts the game's remember levels to GameService asynchronously.
 */
package sync

import mobi.belmevex.easygerman.api.minigame.GameService
import mobi.belmevex.easygerman.base.BaseRepository
import mobi.belmevex.easygerman.model.GameData
import mobi.belmevex.easygerman.model.MiniGameData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Sends a game's new remember levels to the server; the reply is not used.
 */
class GameDataUploader : BaseRepository<GameService>(GameService::class.java) {

    fun upload(token: String, data: List<GameData>) {
        // The list is copied into an ArrayList for MiniGameData, and enqueue sends it without
        // blocking the caller.
        service.postRememberWord(token, MiniGameData(ArrayList(data))).enqueue(object : Callback<String> {
            // Both callbacks are empty, so a failed upload is not retried or reported.
            override fun onResponse(call: Call<String>, response: Response<String>) {}
            override fun onFailure(call: Call<String>, t: Throwable) {}
        })
    }
}
