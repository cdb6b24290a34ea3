/*
 * Holds a reference string and its integer position, both set through the only constructor.
 */
package mobi.belmevex.easygerman.model.recognize

class PronunciationData {
    var position = 0
    var strReference: String

    constructor(position: Int, strReference: String) {
        this.position = position
        this.strReference = strReference
    }
}
