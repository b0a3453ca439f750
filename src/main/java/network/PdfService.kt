package network

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Library PDF download (ApiClient.getPdfService): the file at the article's full URL, streamed.
 */
interface PdfService {

    @Streaming
    @GET
    suspend fun getPdf(@Url pdfUrl: String): Response<ResponseBody>
}
