/*
 * Gson type token that keeps the generic type List<TextAnnotations> through erasure for
 * deserialization.
 */
package mobi.belmevex.easygerman.util.app

import com.google.gson.reflect.TypeToken
import mobi.belmevex.easygerman.camera.model.TextAnnotations

class TextAnnotationListToken : TypeToken<List<TextAnnotations>>()
