package app.library.viewmodel;

import app.library.model.ResultHolder;

/**
 * Copies playlist list results into the view model's myPlaylistsLiveData.
 */
public final class MyPlaylistsListObserver<T> implements m.q.q_2 {
    public final MyPlaylistsViewModel viewModel;

    public MyPlaylistsListObserver(MyPlaylistsViewModel myPlaylistsViewModel) {
        this.viewModel = myPlaylistsViewModel;
    }

    @Override
    public void a(Object o) {
        ResultHolder myPlaylistList = (ResultHolder) o;
        // Null results are dropped, so the holder keeps its last non-null value.
        if (myPlaylistList != null) {
            viewModel.myPlaylistsLiveData.j(myPlaylistList);
        }
    }
}
