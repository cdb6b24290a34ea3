package mobi.belmevex.easygerman.base.datasouce

import K1.y_2

/**
 * Declares no members of its own and stays abstract.
 */
abstract class AppDataBase : y_2() {

    /**
     * The empty companion lets extension members be declared on AppDataBase.Companion.
     */
    companion object
}
