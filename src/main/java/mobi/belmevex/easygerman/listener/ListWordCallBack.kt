package mobi.belmevex.easygerman.listener

import com.chad.library.adapter.base.entity.MultiItemEntity

/** Receives a video's vocabulary rows (sentence headers and their words), or null on failure. */
fun interface ListWordCallBack {
    fun execute(rows: List<MultiItemEntity>?)
}
