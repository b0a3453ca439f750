/*
 * Gives the music screens their data from two sources: local DAOs reached through
 * AppDatabaseProvider and remote APIs reached through ApiClient. Most list and detail reads return
 * LiveData<Resource<...>> built from an anonymous NetworkBoundResource subclass. Each subclass
 * supplies four things: loadFromDb for the cached rows, createCall for the request,
 * saveCallResult, which clears the matching cached row, stamps the response with the keys
 * loadFromDb queries and inserts it, and a shouldFetch that always returns true. The other suspend
 * methods either return the retrofit Response straight from the API without caching it, or, for
 * getPlaylistFromDB and updateSongs, touch only the database. The keys written in each
 * saveCallResult must match the keys read in its loadFromDb, or the cached view never shows the
 * fetched data.
 */
package com.fennevia.v2.musicplayer.repository

import androidx.lifecycle.LiveData

import com.fennevia.v2.common.api.ApiResponse
import com.fennevia.v2.common.api.NetworkBoundResource
import com.fennevia.v2.common.api.ResponseWrapper
import com.fennevia.v2.common.db.AppDatabaseProvider
import com.fennevia.v2.musicplayer.model.FavouritePostResponseModel
import com.fennevia.v2.musicplayer.model.GodListMusicModel
import com.fennevia.v2.musicplayer.model.GodListMusicResponse
import com.fennevia.v2.musicplayer.model.PlaylistsModel
import com.fennevia.v2.musicplayer.model.PlaylistsResponse
import com.fennevia.v2.musicplayer.model.SongDetail
import com.fennevia.v2.musicplayer.model.SongInfoModel
import com.fennevia.v2.musicplayer.model.SongListResponse
import com.fennevia.v2.musicplayer.model.SongsListModel
import com.fennevia.v2.musicplayer.model.SongsListResponseModel

import retrofit2.Response

import network.ApiClient
import network.Resource

/**
 * Holds no state of its own; every cached value lives in the DAOs of appDatabase, so several
 * repository instances over the same provider see the same rows.
 */
class MusicRepository(private val appDatabase: AppDatabaseProvider,private val apiClient: ApiClient) :
    MusicRepositoryInterface {
    override fun loadGodList(userId: String): LiveData<Resource<List<GodListMusicModel>>> {
        return object :
            NetworkBoundResource<List<GodListMusicModel>, GodListMusicResponse>() {

            override fun saveCallResult(item: ResponseWrapper<GodListMusicResponse>): Boolean {
                // The whole god list is replaced on each save. A response with no data or no
                // playlists leaves the cached list as it is.
                item.data?.playlists?.let {
                    // Clearing before insertGod keeps playlists that the server no longer returns
                    // from lingering beside the new ones.
                    appDatabase.godListMusicModelDao.deleteAll()
                    appDatabase.godListMusicModelDao.insertGod(it)
                }
                return true
            }

            /**
             * Always true, so the data passed in is ignored and every observation triggers a
             * network request even when rows are already cached; the same holds for every
             * shouldFetch in this class.
             */
            override fun shouldFetch(data: List<GodListMusicModel>?): Boolean {
                return true
            }

            override fun loadFromDb(): LiveData<List<GodListMusicModel>> {
                return appDatabase.godListMusicModelDao.getAll()

            }

            override fun createCall(): LiveData<ApiResponse<ResponseWrapper<GodListMusicResponse>>> {
                return apiClient.mandirApi().getGodList(userId)
            }

            override fun onFetchFailed() {
                appDatabase.godListMusicModelDao.getAll()
            }
        }.asLiveData()
    }

    /**
     * Not declared in MusicRepositoryInterface, so it is reachable only through the concrete
     * class; it reads from songApi, while getSongDetail reads from mandirApi, yet both write the
     * same songInfoModelDao table.
     */
    fun loadSong(audioId: String): LiveData<Resource<SongInfoModel>> {
        return object :
            NetworkBoundResource<SongInfoModel, SongInfoModel>() {

            override fun saveCallResult(item: ResponseWrapper<SongInfoModel>): Boolean {
                // deleteAll runs before the null check, so a response without data still empties
                // the table; only one song's info is cached at a time.
                appDatabase.songInfoModelDao.deleteAll()
                // The fetched item is stamped with the requested id and inserted, so loadFromDb
                // returns it for this id.
                item.data?.let {
                    it.songId = audioId
                    appDatabase.songInfoModelDao.insert(it)
                }
                return true
            }

            override fun shouldFetch(data: SongInfoModel?): Boolean {
                return true
            }

            override fun loadFromDb(): LiveData<SongInfoModel> {
                // Looks up the row by audioId, which matches the songId stamped onto the fetched
                // item during save.
                return appDatabase.songInfoModelDao.get(audioId)

            }

            override fun createCall(): LiveData<ApiResponse<ResponseWrapper<SongInfoModel>>> {
                return apiClient.songApi().getSongInfo(audioId)
            }

            override fun onFetchFailed() {
                appDatabase.songInfoModelDao.get(audioId)
            }
        }.asLiveData()
    }

    /**
     * Passes the call straight to the API; nothing is cached, so callers get the raw retrofit
     * Response and must check success themselves.
     */
    override suspend fun getPlaylist(userId: String?): Response<PlaylistsResponse> {
        return apiClient.mandirApi().getPlaylist(userId)
    }

    override fun getPlaylists(userCode: String?): LiveData<Resource<PlaylistsModel>> {
        return object : NetworkBoundResource<PlaylistsModel, PlaylistsModel>() {
            override fun saveCallResult(item: ResponseWrapper<PlaylistsModel>): Boolean {
                // "all_playlist" is the single fixed row key that this save, loadFromDb,
                // onFetchFailed and getPlaylistFromDB all share; the delete happens before the
                // null check, so a response with no data leaves no row behind.
                appDatabase.playlistModelDao.delete("all_playlist")
                item.data.let {
                    // Overwrites whatever id the server sent so the row lands under the key
                    // loadFromDb queries.
                    it?.playlistId = "all_playlist"
                    if (it != null) {
                        appDatabase.playlistModelDao.insert(it)
                    }
                }
                return true
            }

            override fun shouldFetch(data: PlaylistsModel?): Boolean {
                return true
            }

            override fun loadFromDb(): LiveData<PlaylistsModel> {
                return appDatabase.playlistModelDao.get("all_playlist")
            }

            override fun createCall(): LiveData<ApiResponse<ResponseWrapper<PlaylistsModel>>> {
                return apiClient.mandirApi().getPlaylists(userCode)
            }

            override fun onFetchFailed() {
                appDatabase.playlistModelDao.get("all_playlist")
            }
        }.asLiveData()
    }

    /**
     * A one-shot suspend read of the same "all_playlist" row that getPlaylists writes, so it
     * reflects the last successful save of getPlaylists rather than a fresh network result.
     */
    override suspend fun getPlaylistFromDB(): PlaylistsModel {
        return appDatabase.playlistModelDao.getPlaylist("all_playlist")
    }

    override fun getPlaylistDetail(playlistId: String): LiveData<Resource<PlaylistsModel>> {
        return object : NetworkBoundResource<PlaylistsModel, PlaylistsModel>() {
            override fun saveCallResult(item: ResponseWrapper<PlaylistsModel>): Boolean {
                // There is no delete here, unlike getPlaylists; each row is keyed by the
                // playlistId argument, so details for several playlists can stay cached side by
                // side in playlistModelDao.
                item.data.let {
                    it?.playlistId = playlistId
                    if (it != null) {
                        appDatabase.playlistModelDao.insert(it)
                    }
                }
                return true
            }

            override fun shouldFetch(data: PlaylistsModel?): Boolean {
                return true
            }

            override fun loadFromDb(): LiveData<PlaylistsModel> {
                return appDatabase.playlistModelDao.get(playlistId)
            }

            override fun createCall(): LiveData<ApiResponse<ResponseWrapper<PlaylistsModel>>> {
                return apiClient.mandirApi().getPlaylistDetail(playlistId)
            }

            override fun onFetchFailed() {
                appDatabase.playlistModelDao.get(playlistId)
            }
        }.asLiveData()
    }

    /**
     * Pass-through to the API; it does not update the favourites rows cached under "999999", so
     * getFavouritePlaylist shows the change only after its next fetch is saved.
     */
    override suspend fun removeFrom(id: String?): Response<FavouritePostResponseModel> {
        return apiClient.mandirApi().removeFromFav(id)
    }

    override fun getFavouritePlaylist(page: Int): LiveData<Resource<SongsListModel>> {
        return object : NetworkBoundResource<SongsListModel, SongsListModel>() {
            override fun saveCallResult(item: ResponseWrapper<SongsListModel>): Boolean {
                // The favourites list is stored under the fixed key "999999" plus page. For
                // example, getFavouritePlaylist(2) deletes the ("999999", 2) row, stamps the
                // response with page 2, audioType "all" and playlistId "999999", then inserts it,
                // and loadFromDb reads ("999999", 2) back; other pages stay untouched.
                appDatabase.songsListModelDao.delete("999999", page)
                item.data.let {
                    it?.playlistId = "999999"
                    it?.page = page
                    it?.audioType = "all"

                    // Each song is tagged with the same key as its list, so song rows can be
                    // matched to the "999999" list they came from.
                    it?.songs?.forEach { songDetail ->
                        songDetail?.playlistId = "999999"
                    }
                    if (it != null) {
                        appDatabase.songsListModelDao.insert(it)
                    }
                }


                return true
            }

            override fun shouldFetch(data: SongsListModel?): Boolean {
                return true
            }

            override fun loadFromDb(): LiveData<SongsListModel> {
                return appDatabase.songsListModelDao.get("999999", page)
            }

            override fun createCall(): LiveData<ApiResponse<ResponseWrapper<SongsListModel>>> {
                return apiClient.mandirApi().getFavouritePlaylist(page)
            }

            override fun onFetchFailed() {
                appDatabase.songsListModelDao.get("999999", page)
            }
        }.asLiveData()
    }

    /**
     * Pass-through with no caching; unlike getFavouritePlaylist, the result is never written to
     * songsListModelDao.
     */
    override suspend fun getSharedFavouritePlaylist(
        userCode: String?,
        page: Int
    ): Response<SongsListResponseModel> {
        return apiClient.mandirApi().getSharedFavouritePlaylist(userCode, page)
    }

    override fun getTrendingPlaylist(page: Int): LiveData<Resource<SongsListModel>> {
        return object : NetworkBoundResource<SongsListModel, SongsListModel>() {
            override fun saveCallResult(item: ResponseWrapper<SongsListModel>): Boolean {
                // Same flow as getFavouritePlaylist, but under the key "999998"; the two fixed
                // keys keep trending and favourites apart inside the one songsListModelDao table.
                appDatabase.songsListModelDao.delete("999998", page)
                item.data.let {
                    it?.playlistId = "999998"
                    it?.page = page
                    it?.audioType = "all"
                    it?.songs?.forEach { songDetail ->
                        songDetail?.playlistId = "999998"
                    }
                    if (it != null) {
                        appDatabase.songsListModelDao.insert(it)
                    }
                }

                return true
            }

            override fun shouldFetch(data: SongsListModel?): Boolean {
                return true
            }

            override fun loadFromDb(): LiveData<SongsListModel> {
                return appDatabase.songsListModelDao.get("999998", page)
            }

            override fun createCall(): LiveData<ApiResponse<ResponseWrapper<SongsListModel>>> {
                return apiClient.mandirApi().getTrendingPlaylist(page)
            }

            override fun onFetchFailed() {
                appDatabase.songsListModelDao.get("999998", page)
            }
        }.asLiveData()
    }

    override fun getMandirSongs(
        godId: String, playlistType: String,
        page: Int, audioType: String

    ): LiveData<Resource<SongsListModel>> {
        return object : NetworkBoundResource<SongsListModel, SongsListModel>() {
            override fun saveCallResult(item: ResponseWrapper<SongsListModel>): Boolean {
                // Uses the three-part key (godId, page, audioType), so the same god's songs for
                // different pages or audio types are cached separately. For example, godId "g1",
                // page 1, audioType "a" replaces only the ("g1", 1, "a") row.
                appDatabase.songsListModelDao.delete(godId, page, audioType)
                item.data.let {
                    it?.playlistId = godId
                    it?.page = page
                    it?.audioType = audioType
                    // Set playlist ID for all songs
                    it?.songs?.forEach { songDetail ->
                        songDetail?.playlistId = godId
                    }
                    if (it != null) {
                        appDatabase.songsListModelDao.insert(it)
                    }
                }

                return true
            }

            override fun shouldFetch(data: SongsListModel?): Boolean {
                return true
            }

            override fun loadFromDb(): LiveData<SongsListModel> {
                return appDatabase.songsListModelDao.get(godId, page, audioType)
            }

            /**
             * Only godId, page and audioType reach the request, so they are the full set of inputs
             * that decide the cached row.
             */
            override fun createCall(): LiveData<ApiResponse<ResponseWrapper<SongsListModel>>> {
                return apiClient.mandirApi().getMandirSongs(godId, page, audioType)
            }

            override fun onFetchFailed() {
                appDatabase.songsListModelDao.get(godId, page, audioType)
            }
        }.asLiveData()
    }

    override fun getSongs(playlistId: String, playlistType: String, page: Int, audioType: String): LiveData<Resource<SongsListModel>> {
        return object : NetworkBoundResource<SongsListModel, SongsListModel>() {
            override fun saveCallResult(item: ResponseWrapper<SongsListModel>): Boolean {
                // Same delete, stamp and insert sequence as getMandirSongs, but keyed by
                // playlistId and fetched through the getSongs endpoint.
                appDatabase.songsListModelDao.delete(playlistId, page, audioType)
                item.data.let {
                    it?.playlistId = playlistId
                    it?.page = page
                    it?.audioType = audioType
                    // Set playlist ID for all songs
                    it?.songs?.forEach { songDetail ->
                        songDetail?.playlistId = playlistId
                    }
                    if (it != null) {
                        appDatabase.songsListModelDao.insert(it)
                    }
                }

                return true
            }

            override fun shouldFetch(data: SongsListModel?): Boolean {
                return true
            }

            override fun loadFromDb(): LiveData<SongsListModel> {
                return appDatabase.songsListModelDao.get(playlistId, page, audioType)
            }

            override fun createCall(): LiveData<ApiResponse<ResponseWrapper<SongsListModel>>> {
                return apiClient.mandirApi().getSongs(playlistId, page, audioType)
            }

            override fun onFetchFailed() {
                appDatabase.songsListModelDao.get(playlistId, page, audioType)
            }
        }.asLiveData()
    }

    override fun getSongDetail(songId: String): LiveData<Resource<SongInfoModel>> {
        return object : NetworkBoundResource<SongInfoModel, SongInfoModel>() {
            override fun saveCallResult(item: ResponseWrapper<SongInfoModel>): Boolean {
                // This deleteAll is shared with loadSong, so loading details for one song through
                // either method removes the cached info of any other song.
                appDatabase.songInfoModelDao.deleteAll()
                item.data.let {
                    it?.songId = songId
                    if (it != null) {
                        appDatabase.songInfoModelDao.insert(it)
                    }
                }

                return true
            }

            override fun shouldFetch(data: SongInfoModel?): Boolean {
                return true
            }

            override fun loadFromDb(): LiveData<SongInfoModel> {
                return appDatabase.songInfoModelDao.get(songId)
            }

            override fun createCall(): LiveData<ApiResponse<ResponseWrapper<SongInfoModel>>> {
                return apiClient.mandirApi().getSongDetail(songId)
            }

            override fun onFetchFailed() {
                appDatabase.songInfoModelDao.get(songId)
            }
        }.asLiveData()
    }

    /**
     * Pass-through to the API; like removeFrom, it leaves the cached favourites rows as they are.
     */
    override suspend fun addToFav(id: String?): Response<FavouritePostResponseModel> {
        return apiClient.mandirApi().addToFav(id)
    }

    /**
     * Calls songApi rather than mandirApi and returns the raw response without caching it.
     */
    override suspend fun getSongsFromRemote(playlistId: String?): Response<SongListResponse> {
       return apiClient.songApi().getSongs(playlistId)
    }

    /**
     * Writes through songListModelDao, a different DAO from the songsListModelDao used by the
     * paged song lists above; it makes no network call.
     */
    suspend fun updateSongs(playlistId: String?, songs: List<SongDetail>?) {
        appDatabase.songListModelDao.updateSongs(playlistId,songs)
    }
}
