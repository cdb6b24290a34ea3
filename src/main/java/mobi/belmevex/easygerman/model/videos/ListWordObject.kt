package mobi.belmevex.easygerman.model.videos

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

/** A video's vocabulary: per lyric sentence, its words with their English meanings. */
class ListWordObject(@SerializedName("data") val data: List<Data>?) {
    class Data(
        @SerializedName("sentence_value") val sentenceValue: String?,
        @SerializedName("listword") val listword: List<Listword>
    )

    class Listword(
        @SerializedName("word") val word: String?,
        @SerializedName("meaning") var meaning: String?
    ) : MultiItemEntity {
        override fun getItemType() = 1
    }
}

/** A sentence heading the words taken from it. */
class HeaderVocabulary(val sentence: String?) : MultiItemEntity {
    val subItems = mutableListOf<ListWordObject.Listword>()

    fun addSubItem(word: ListWordObject.Listword) {
        subItems.add(word)
    }

    override fun getItemType() = 0
}
