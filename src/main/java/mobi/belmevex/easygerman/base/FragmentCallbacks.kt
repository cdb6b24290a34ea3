package mobi.belmevex.easygerman.base

/**
 * Marks a fragment of the BaseFragmentKT family; it declares nothing of its own.
 */
interface FragmentCallbacks
