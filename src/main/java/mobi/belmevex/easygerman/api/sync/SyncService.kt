/*
 * Declares the Retrofit calls that keep local categories and notes in step with the server. The
 * first group adds, renames, updates and deletes one item at a time under note/category and refers
 * to server ids. The second group, under sync/, reads or writes whole batches through string-keyed
 * maps of lists. Each method returns an unexecuted Call. Most take the token as the Authorization
 * header, but the two edit calls take a caller-built header map.
 */
package mobi.belmevex.easygerman.api.sync

import java.util.ArrayList
import java.util.HashMap

import mobi.belmevex.easygerman.model.sync.CategoryServer
import mobi.belmevex.easygerman.model.sync.NoteServer
import mobi.belmevex.easygerman.model.sync.ResponsePostCategory
import mobi.belmevex.easygerman.model.sync.UpdateWord
import mobi.belmevex.easygerman.model.sync.category.AddCategoryRequest
import mobi.belmevex.easygerman.model.sync.category.AddCategoryResponse
import mobi.belmevex.easygerman.model.sync.category.UpdateCategory
import mobi.belmevex.easygerman.model.sync.word.AddSingleWordRequest
import mobi.belmevex.easygerman.model.sync.word.AddSingleWordResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface SyncService {

    @POST("note/category")
    fun addCategoryToServer(@Header("Authorization") token: String, @Body category: AddCategoryRequest): Call<AddCategoryResponse>

    @POST("note/category/note")
    fun addSingleWordToServer(@Header("Authorization") token: String, @Body word: AddSingleWordRequest): Call<AddSingleWordResponse>

    /**
     * Several of these calls declare Call<String>, so their response body is read as a string
     * rather than a model.
     */
    @PUT("note/category/note")
    fun updateNoteServer(@Header("Authorization") token: String, @Body wordUpdate: UpdateWord): Call<String>

    @PUT("note/category")
    fun updateNameCategoryServer(@Header("Authorization") token: String, @Body category: UpdateCategory): Call<String>

    /**
     * The server-side category id fills {category_id}. The word delete below does the same with
     * {note_id}.
     */
    @DELETE("note/category/{category_id}")
    fun deleteCategoryServer(@Header("Authorization") token: String, @Path("category_id") idCategoryServer: Int): Call<String>

    @DELETE("note/category/note/{note_id}")
    fun deleteWordServer(@Header("Authorization") token: String, @Path("note_id") idWordServer: Int): Call<String>



    /**
     * The two GETs return the user's complete server lists of categories and notes as ArrayLists.
     */
    @GET("sync/category")
    fun userSyncCategoryGet(@Header("Authorization") token:String): Call<ArrayList<CategoryServer>>

    @GET("sync/note")
    fun userSyncNoteGet(@Header("Authorization") token:String): Call<ArrayList<NoteServer>>

    /**
     * The explicit Content-Type header fixes JSON with UTF-8 for these batch POST and DELETE
     * bodies.
     */
    @POST("sync/category")
    @Headers("Content-Type: application/json;charset=UTF-8")
    fun userSyncCategoryPost(@Header("Authorization") token:String,@Body body: HashMap<String, ArrayList<String>>):Call<ResponsePostCategory>

    @POST("sync/note")
    @Headers("Content-Type: application/json;charset=UTF-8")
    fun userSyncNotePost(@Header("Authorization") token:String, @Body body: HashMap<String, ArrayList<Any>>):Call<ResponsePostCategory>

    @HTTP(method = "DELETE", path = "sync/category", hasBody = true)
    @Headers("Content-Type: application/json;charset=UTF-8")
    fun userSyncCategoryDelete(@Header("Authorization") token:String, @Body body: HashMap<String, ArrayList<Int>>):Call<String>

    @HTTP(method = "DELETE", path = "sync/note", hasBody = true)
    @Headers("Content-Type: application/json;charset=UTF-8")
    fun userSyncNoteDelete(@Header("Authorization") token:String, @Body body: HashMap<String, ArrayList<Int>>):Call<String>

    @PUT("sync/category")
    fun userSyncCategoryEdit(@HeaderMap headers: MutableMap<String, String>,
                             @Body body: HashMap<String, Any>):Call<String>

    /**
     * Same header-map form as the category edit, but each body value is a list of mixed items.
     */
    @PUT("sync/note")
    fun userSyncNoteEdit(@HeaderMap headers: MutableMap<String, String>,
                             @Body body: HashMap<String, ArrayList<Any>>):Call<String>

}
