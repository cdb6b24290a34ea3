/*
 * Gson envelope pairing an "Err" string with one video read from the "Song" key, both nullable.
 */
package mobi.belmevex.easygerman.model.videos

import com.google.gson.annotations.SerializedName

class ResponseVideoObject(@field:SerializedName("Err")
                          val err: String? = null,

                          @field:SerializedName("Song")
                          val videoObjects: ListVideoObject.VideoObject? = null)
