/*
 * Retrofit endpoints for the user's reading notebooks: list, create, rename and delete notebooks,
 * add or remove news items in one, and page through a notebook's news. Each takes the
 * Authorization header value first. Rename, create and the add and remove calls take untyped maps,
 * so the caller decides their JSON keys.
 */
package mobi.belmevex.easygerman.api.reading_notebook

import java.util.HashMap

import mobi.belmevex.easygerman.model.reading_notebook.NotebookNewsResponse
import mobi.belmevex.easygerman.model.reading_notebook.ReadingNotebook

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ReadingNotebookService {

    @PUT("reading-notebook")
    fun renameNotebook(@Header("Authorization") token: String, @Body body: HashMap<String, Any>): Call<String>

    @GET("reading-notebook")
    fun getNotebooks(@Header("Authorization") token: String): Call<List<ReadingNotebook>>

    @POST("reading-notebook")
    fun createNotebook(@Header("Authorization") token: String, @Body body: HashMap<String, String>): Call<ReadingNotebook>

    @DELETE("reading-notebook/{notebookId}")
    fun deleteNotebook(@Header("Authorization") token: String, @Path("notebookId") notebookId: Int): Call<String>

    @POST("reading-notebook/news")
    fun addNewsToNotebook(@Header("Authorization") token: String, @Body body: HashMap<String, Any>): Call<List<String>>

    @HTTP(method = "DELETE", path = "reading-notebook/news", hasBody = true)
    fun removeNewsFromNotebook(@Header("Authorization") token: String, @Body body: HashMap<String, Any>): Call<String>

    @GET("reading-notebook/{notebookId}/news")
    fun getNewsInNotebook(@Header("Authorization") token: String, @Path("notebookId") notebookId: Int,
                          @Query("page") page: Int, @Query("limit") limit: Int): Call<NotebookNewsResponse>
}
