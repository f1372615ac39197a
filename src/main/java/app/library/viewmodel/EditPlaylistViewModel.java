/*
 * Holds a playlist edit source and a playlist delete source, each paired with a LiveData of
 * ResultHolder that screens observe. EditPlaylistResultObserver and DeletePlaylistResultObserver
 * write into editResult and deleteResult, skipping nulls.
 */
package app.library.viewmodel;

import app.api.viewmodel.PlaylistEditViewModel;
import app.api.viewmodel.PlaylistStatusViewModel;
import app.library.model.ResultHolder;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class EditPlaylistViewModel extends ViewModel {
    public PlaylistStatusViewModel deletePlaylistSource;
    @NotNull
    public MutableLiveData<ResultHolder> deleteResult;
    @NotNull
    public MutableLiveData<ResultHolder> editResult;
    public PlaylistEditViewModel editPlaylistSource;

    public EditPlaylistViewModel(@NotNull PlaylistEditViewModel playlistEditViewModel, @NotNull PlaylistStatusViewModel playlistStatusViewModel) {
        Intrinsics.checkNotNullParameter(playlistEditViewModel, "editPlayListDataSource");
        Intrinsics.checkNotNullParameter(playlistStatusViewModel, "deletePlayListDataSource");
        this.editPlaylistSource = playlistEditViewModel;
        this.deletePlaylistSource = playlistStatusViewModel;
        // Both LiveData start with no value, so observers get nothing until an observer class sets
        // a result; setValue must run on the main thread.
        this.editResult = new MutableLiveData<>();
        this.deleteResult = new MutableLiveData<>();
    }
}
