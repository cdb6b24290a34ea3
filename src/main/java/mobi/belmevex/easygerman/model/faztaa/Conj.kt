/*
 * Wraps one integer, set once in the constructor and read-only afterwards.
 */
package mobi.belmevex.easygerman.model.faztaa

class Conj {

    val conj: Int

    constructor(conj: Int) {
        this.conj = conj
    }
}
