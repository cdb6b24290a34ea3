package mobi.belmevex.easygerman.model.offline_dictionary

data class Entry constructor(
        var id: Int,
        var date: Long,
        var mean: String,
        var note: String,
        var pinyin: String,
        var remember: Int,
        var favorite: Int,
        var type: String,
        var word: String,
        var count: Int = 1,
        var dirty: Int = 1, // = 1 is not synced to server
        var deleted: Int = 0,
        var sync_timestamp: Long = 0L, //lastime the data was synced successfully to server
        var update_timestamp: Long = 0L, //lastime this entry was updated
        var server_key: Int = -1,
        var server_key_category: Int = -1
) {
    fun getAsCSVItem(): Array<String> {
        val words = Array(3) { "" }
        words[0] = word
        words[1] = pinyin
        words[2] = mean
        return words
    }

}
