package mobi.belmevex.easygerman.model.tips

import java.util.ArrayList

/**
 * A list of TipItem whose overrides only delegate to ArrayList, so lookups and removals behave
 * exactly as in the base class.
 */
class Tip : ArrayList<TipItem>(){
    public override fun contains(element: TipItem): Boolean {
        // Kotlin's `in` operator internally calls the `contains` function
        // of arguments on the right-hand side of `in`
        // (i.e. idx in set is equivalent to set.contains(idx))
        //
        // `contains` is specified as an `operator` so we can safely omit the `operator`
        // modifier here - we are overriding an operator already defined in base class,
        // and that's enough
        return super.contains(element)
    }

    public override val size: Int
        get() = super.size
    public override fun indexOf(element: TipItem): Int {
        return super.indexOf(element)
    }

    public override fun lastIndexOf(element: TipItem): Int {
        return super.lastIndexOf(element)
    }

    public override fun remove(element: TipItem): Boolean {
        return super.remove(element)
    }

    /**
     * Removes by position and returns the item, while remove(element) drops the first item equal
     * in all five data-class fields.
     */
    public override fun removeAt(index: Int): TipItem {
        return super.removeAt(index)
    }

}
