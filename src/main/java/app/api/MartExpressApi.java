/*
 * Declares the Retrofit endpoints of the store backend. Each method binds one HTTP verb and
 * relative path and returns a Call; the view model classes enqueue these calls, and their
 * callbacks turn the response into a ResultHolder posted on LiveData. {StoreId} segments come from
 * a @Path argument, and every @Query argument becomes a query pair named exactly as annotated.
 * Primitive int and boolean arguments are always sent, so 0 or false goes out as a value, while a
 * null String query is left out of the URL.
 */
package app.api;

import com.evranix.masterPackage.models.AlbumResponse;
import com.evranix.masterPackage.models.ArtistResponse;
import com.evranix.masterPackage.models.CreateNewPlayListObject;
import com.evranix.masterPackage.models.LanguageModel;
import com.evranix.masterPackage.models.Playlist;
import com.evranix.masterPackage.models.SectionGroupModel;
import com.evranix.masterPackage.models.SectionsByRoleModel;
import com.evranix.masterPackage.models.SocialLoginObject;
import com.evranix.masterPackage.models.StoreConfigrationModel;
import com.evranix.masterPackage.models.Track;
import com.evranix.masterPackage.models.UpdatePlayListObject;
import com.evranix.masterPackage.models.UpdatePlayListResponce;
import com.evranix.masterPackage.models.UserFollowingArtistsResponce;
import com.evranix.masterPackage.models.UserLikesObject;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * In every method the {…} path segment and its Retrofit {@code @Path} name share identical
 * spelling, including lowercase {storeId} in deletePlaylist; keep each pair together when renaming.
 */
public interface MartExpressApi {
    /**
     * Shared singleton of the nested Companion class, exposed as an interface constant.
     */
    Companion COMPANION = Companion.instance;

    @POST("user/UserLogin")
    Call<SocialLoginObject> socialLogin(@Body SocialLoginObject socialLoginObject);

    /**
     * Query names differ in case across endpoints (pageSize here, pagesize in getAlbums and
     * getPlaylists; userId, userID and UserID elsewhere), and the server receives them as written,
     * so copy the spelling of the endpoint being called.
     */
    @GET("artists/{StoreId}")
    Call<ArtistResponse> getArtists(@Path("StoreId") String storeId, @Query("artistId") int artistId, @Query("sectionId") int sectionId, @Query("pageSize") int pageSize, @Query("pageNo") int pageNo, @Query("searchtext") String searchText, @Query("searchcult") String searchCulture, @Query("languageId") String languageId, @Query("isRandom") boolean isRandom);

    @GET("app/{StoreId}/sectiongroups")
    Call<ArrayList<SectionGroupModel>> getSectionGroups(@Path("StoreId") String path, @Query("roleId") String roleId, @Query("platformId") String platformId, @Query("languageId") String languageId);

    /**
     * The playlist id travels in the query string, and the changes travel as the request body,
     * serialized by the converter the service was built with.
     */
    @PUT("playlist/modify")
    Call<UpdatePlayListResponce> updatePlaylist(@Query("playlistId") int playlistId, @Body UpdatePlayListObject updatePlayListObject);

    @GET("app/{StoreId}/sectionsbyrole")
    Call<ArrayList<SectionsByRoleModel>> getSectionsByRole(@Path("StoreId") String path, @Query("roleId") String roleId, @Query("platformId") String platformId, @Query("userID") String UserID, @Query("languageId") String languageId);

    /**
     * AppId and LanguageID are ints here, whereas the playlist and catalog endpoints take
     * languageId as a String.
     */
    @GET("user/UserLikedTracks")
    Call<ArrayList<Track>> getLikedTracks(@Query("AppId") int appId, @Query("UserID") String UserID, @Query("LanguageID") int lang, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);


    /**
     * Same path as getPlaylistsBySection; this variant filters by userId, and the other by
     * sectionId and searchtext.
     */
    @GET("playlist/{StoreId}")
    Call<ArrayList<Playlist>> getPlaylists(@Path("StoreId") String path, @Query("pagesize") int pagesize, @Query("pageno") int pageNo, @Query("issystem") boolean isSystem, @Query("languageId") String languageId, @Query("isRandom") boolean isRandom, @Query("userId") String userId);

    /**
     * Every int filter is always sent, so unused ones go out as 0; for example, artistId 0 with
     * albumId 5 sends both artistId=0 and albumId=5.
     */
    @GET("tracks/{StoreId}")
    Call<ArrayList<Track>> getTracks(@Path("StoreId") String storeId, @Query("userId") String userId, @Query("artistId") int artistId, @Query("albumId") int albumId, @Query("playlistId") int playlistId, @Query("sectionId") int sectionId, @Query("catId") int catId, @Query("pageSize") int pageSize, @Query("pageNo") int pageNo, @Query("searchtext") String searchText, @Query("searchcult") String searchCulture, @Query("languageId") String languageId, @Query("isRandom") boolean isRandom);


    @GET("albums/{StoreId}")
    Call<AlbumResponse> getAlbums(@Path("StoreId") String path, @Query("artistId") int artistId, @Query("pagesize") int pageSize, @Query("pageno") int pageNo, @Query("sectionId") int sectionId, @Query("languageId") String languageId, @Query("searchtext") String filter, @Query("searchcult") String culture, @Query("catId") int catId, @Query("isRandom") boolean isRandom);

    @POST("user/UserLikes")
    Call<Boolean> setUserLike(@Body UserLikesObject userLiked);

    @POST("user/UserListenTrack?")
    Call<Boolean> logListenedTrack(@Query("AppId") String appId, @Query("UserID") String userId, @Query("TrackId") String trackId);

    /**
     * Sent as DELETE with no body argument; all of its data travels in the path and query string.
     */
    @DELETE("playlist/{storeId}/delete")
    Call<UpdatePlayListResponce> deletePlaylist(@Path("storeId") String storeId, @Query("playlistId") int playlistId, @Query("languageId") String languageId, @Query("userId") String userId);

    /**
     * Uses PUT and takes no body argument, only the store id.
     */
    @PUT("app/{StoreId}/config")
    Call<StoreConfigrationModel> getStoreConfiguration(@Path("StoreId") String storeId);

    @GET("user/UserFollowingArtists")
    Call<UserFollowingArtistsResponce> getFollowingArtists(@Query("AppId") int appId, @Query("UserID") String UserID, @Query("LanguageID") int lang, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * Unlike updatePlaylist, all of the new playlist's fields travel in the body.
     */
    @POST("playlist/newPlaylist")
    Call<UpdatePlayListResponce> createNewPlaylist(@Body CreateNewPlayListObject createNewPlayListObject);

    @GET("app/{StoreId}/languages")
    Call<ArrayList<LanguageModel>> getLanguages(@Path("StoreId") String StoreId);

    /**
     * The searchtext query carries the filter argument, and a null filter is dropped from the URL.
     */
    @GET("playlist/{StoreId}")
    Call<ArrayList<Playlist>> getPlaylistsBySection(@Path("StoreId") String path, @Query("pagesize") int pagesize, @Query("pageno") int pageNo, @Query("sectionId") int sectionId, @Query("issystem") boolean isSystem, @Query("languageId") String languageId, @Query("searchtext") String filter, @Query("isRandom") boolean isRandom);

    // Holds companion class
    final class Companion {
        /**
         * Eagerly created single instance; it is the value behind COMPANION.
         */
        public static final Companion instance = new Companion();
    }

}
