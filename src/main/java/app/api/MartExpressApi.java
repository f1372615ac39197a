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

import v.d;
import app.annotations.e;
import app.annotations.l_2;
import app.annotations.m_2;
import app.annotations.p_2;
import app.annotations.q_2;

/**
 * In every method the {…} path segment and its p_2 name share identical spelling, including
 * lowercase {storeId} in deletePlaylist; keep each pair together when renaming.
 */
public interface MartExpressApi {
    /**
     * COMPANION always refers to the single Companion.instance created when the interface loads.
     */
    Companion COMPANION = Companion.instance;

    @l_2("user/UserLogin")
    v.d<SocialLoginObject> loginUser(@v.k0.a SocialLoginObject socialLoginObject);

    /**
     * Query keys differ in case across endpoints (pageSize here, pagesize in getAlbums and
     * getPlaylists); keep the exact spelling each method uses.
     */
    @e("artists/{StoreId}")
    v.d<ArtistResponse> getArtists(@p_2("StoreId") String storeId, @q_2("artistId") int artistId, @q_2("sectionId") int sectionId, @q_2("pageSize") int pageSize, @q_2("pageNo") int pageNo, @q_2("searchtext") String searchText, @q_2("searchcult") String searchCulture, @q_2("languageId") String languageId, @q_2("isRandom") boolean isRandom);

    @e("app/{StoreId}/sectiongroups")
    d<ArrayList<SectionGroupModel>> getSectionGroups(@p_2("StoreId") String path, @q_2("roleId") String roleId, @q_2("platformId") String platformId, @q_2("languageId") String languageId);

    @m_2("playlist/modify")
    d<UpdatePlayListResponce> updatePlaylist(@q_2("playlistId") int playlistId, @v.k0.a UpdatePlayListObject updatePlayListObject);

    @e("app/{StoreId}/sectionsbyrole")
    d<ArrayList<SectionsByRoleModel>> getSectionsByRole(@p_2("StoreId") String path, @q_2("roleId") String roleId, @q_2("platformId") String platformId, @q_2("userID") String UserID, @q_2("languageId") String languageId);

    /**
     * Keys here are UserID and LanguageID with an int language, while store-scoped calls use
     * languageId as a String; do not unify them.
     */
    @e("user/UserLikedTracks")
    d<ArrayList<Track>> getLikedTracks(@q_2("AppId") int appId, @q_2("UserID") String UserID, @q_2("LanguageID") int lang, @q_2("pageNo") int pageNo, @q_2("pageSize") int pageSize);


    /**
     * Same path as getPlaylistsBySection; the two differ only in query keys, with userId here and
     * sectionId plus searchtext there.
     */
    @e("playlist/{StoreId}")
    d<ArrayList<Playlist>> getPlaylists(@p_2("StoreId") String path, @q_2("pagesize") int pagesize, @q_2("pageno") int pageNo, @q_2("issystem") boolean isSystem, @q_2("languageId") String languageId, @q_2("isRandom") boolean isRandom, @q_2("userId") String userId);

    @e("tracks/{StoreId}")
    d<ArrayList<Track>> getTracks(@p_2("StoreId") String storeId, @q_2("userId") String userId, @q_2("artistId") int artistId, @q_2("albumId") int albumId, @q_2("playlistId") int playlistId, @q_2("sectionId") int sectionId, @q_2("catId") int catId, @q_2("pageSize") int pageSize, @q_2("pageNo") int pageNo, @q_2("searchtext") String searchText, @q_2("searchcult") String searchCulture, @q_2("languageId") String languageId, @q_2("isRandom") boolean isRandom);


    @e("albums/{StoreId}")
    d<AlbumResponse> getAlbums(@p_2("StoreId") String path, @q_2("artistId") int artistId, @q_2("pagesize") int pageSize, @q_2("pageno") int pageNo, @q_2("sectionId") int sectionId, @q_2("languageId") String languageId, @q_2("searchtext") String filter, @q_2("searchcult") String culture, @q_2("catId") int catId, @q_2("isRandom") boolean isRandom);

    @l_2("user/UserLikes")
    d<Boolean> setUserLike(@v.k0.a UserLikesObject userLiked);

    @l_2("user/UserListenTrack?")
    d<Boolean> logListenedTrack(@q_2("AppId") String appId, @q_2("UserID") String userId, @q_2("TrackId") String trackId);

    @v.k0.b("playlist/{storeId}/delete")
    d<UpdatePlayListResponce> deletePlaylist(@p_2("storeId") String storeId, @q_2("playlistId") int playlistId, @q_2("languageId") String languageId, @q_2("userId") String userId);

    @m_2("app/{StoreId}/config")
    d<StoreConfigrationModel> getStoreConfig(@p_2("StoreId") String storeId);

    @e("user//UserFollowingArtists")
    d<UserFollowingArtistsResponce> getFollowingArtists(@q_2("AppId") int appId, @q_2("UserID") String UserID, @q_2("LanguageID") int lang, @q_2("pageNo") int pageNo, @q_2("pageSize") int pageSize);

    @l_2("playlist/newPlaylist")
    d<UpdatePlayListResponce> createPlaylist(@v.k0.a CreateNewPlayListObject createNewPlayListObject);

    @e("app/{StoreId}/languages")
    d<ArrayList<LanguageModel>> getLanguages(@p_2("StoreId") String StoreId);

    @e("playlist/{StoreId}")
    d<ArrayList<Playlist>> getPlaylistsBySection(@p_2("StoreId") String path, @q_2("pagesize") int pagesize, @q_2("pageno") int pageNo, @q_2("sectionId") int sectionId, @q_2("issystem") boolean isSystem, @q_2("languageId") String languageId, @q_2("searchtext") String filter, @q_2("isRandom") boolean isRandom);

    // Holds companion class
    final class Companion {
        public static final Companion instance = new Companion();
    }

}
