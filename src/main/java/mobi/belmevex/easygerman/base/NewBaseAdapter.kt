/*
 * Keeps a RecyclerView's items in dataList and binds each one through the subclass's bindView
 * extension. replaceData sets both the shown list and a saved copy. filter runs a predicate over a
 * given list through a CoroutineHelper and shows only the matches. resetSearch restores the copy
 * saved by the last replaceData, so it does not include later single-item edits. isOriginal
 * records which of the two lists is shown; removeAt and addData report the current list through
 * onReplaceData.
 */
package mobi.belmevex.easygerman.base

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import mobi.belmevex.easygerman.util.CoroutineHelper
import mobi.belmevex.easygerman.util.app.PreferenceHelper

abstract class NewBaseAdapter<H, D>(val context: Context) : RecyclerView.Adapter<H>(), BaseRecyclerViewFunction where H : RecyclerView.ViewHolder {
    val pref = PreferenceHelper(context,"eup.mobi.germannews")
    var onSearchingDataResult:((List<D>)->Unit)? = null
    var onReplaceData:((List<D>)->Unit)? = null
    val dataList = mutableListOf<D>()
    private var originalDataList = mutableListOf<D>()
    /**
     * True while dataList holds the copy saved by replaceData; filter sets it false so resetSearch
     * knows a restore is needed.
     */
    private var isOriginal = false

    abstract fun H.bindView(data:D, position: Int)

    override fun onBindViewHolder(holder: H, position: Int) {
        holder.bindView(dataList[position], position)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    fun ViewGroup.getViewInflater(resLayout: Int): View{
        return LayoutInflater.from(context).inflate(resLayout,this,false)
    }

    fun getString(resStr: Int): String{
        return context.getString(resStr)
    }

    fun getColor(resColor: Int): Int{
        return ContextCompat.getColor(context, resColor)
    }

    fun getDrawable(resDrawable: Int): Drawable?{
        return ContextCompat.getDrawable(context, resDrawable)
    }

    /**
     * Does nothing when coroutineHelper is null. The predicate runs over newData, not dataList, so
     * the caller passes the full list to search. A null result leaves the list empty.
     */
    fun filter(newData: List<D>, coroutineHelper: CoroutineHelper?, onFilter:(D)->Boolean){
        coroutineHelper?.execute({
            newData.filter {
                onFilter(it)
            }
        }, { result ->
            // Clear the previous list
            dataList.clear()
            // Add the filtered data to the list
            dataList.addAll(result ?: arrayListOf())

            onSearchingDataResult?.invoke(dataList)
            // Marks the shown list as filtered, so the next resetSearch restores the saved copy.
            isOriginal = false

            notifyDataSetChanged()
        })
    }

    fun resetSearch(){
        if(isOriginal){
            return
        }
        val list = mutableListOf<D>()
        list.addAll(originalDataList)
        replaceData(list)
    }


    open fun replaceData(data:MutableList<D>){
        dataList.clear()
        dataList.addAll(data)

        // A fresh list keeps the saved copy apart from the caller's list, so later changes to data
        // do not reach it.
        originalDataList = mutableListOf()
        originalDataList.addAll(data)

        isOriginal = true
        notifyDataSetChanged()
        onReplaceData?.invoke(data)
    }

    fun replaceAt(position: Int, data: D) {
        if(position<0 || position >= dataList.size){
            return
        }
        dataList[position] = data
        notifyItemChanged(position)
    }

    fun removeAt(position: Int) {
        if(position<0 || position >= dataList.size){
            return
        }
        dataList.removeAt(position)
        notifyItemRemoved(position)
        // With 6 items, removing index 2 leaves 5; positions 2 to 4 (count 5 - 2 = 3) are rebound
        // so views that use their position get the shifted index.
        if (position != dataList.lastIndex)
            notifyItemRangeChanged(position, itemCount - position)
        onReplaceData?.invoke(dataList)
    }

    /**
     * The default -1, or any position past the end, appends; with 3 items, addData(5, x) puts x at
     * index 3.
     */
    fun addData(position: Int = -1, data: D) {
        if (position < 0 || position >= dataList.size) {
            dataList.add(data)
            notifyItemInserted(dataList.size - 1)
        } else {
            dataList.add(position, data)
            notifyItemInserted(position)
            // Rebinds from the insert point on, because every later item has moved down one
            // position.
            notifyItemRangeChanged(position, itemCount)
        }
        onReplaceData?.invoke(dataList)
    }


}
