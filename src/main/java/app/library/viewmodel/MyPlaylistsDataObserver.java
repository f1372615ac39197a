package app.library.viewmodel;

import app.library.model.ResultHolder;

/**
 * Copies edit results into the view model's editPlaylistLiveData.
 */
public final class MyPlaylistsDataObserver<T> implements m.q.q_2 {
    public final MyPlaylistsViewModel viewModel;

    public MyPlaylistsDataObserver(MyPlaylistsViewModel myPlaylistsViewModel) {
        this.viewModel= myPlaylistsViewModel;
    }

    @Override
    public void a(Object o)
    {
        ResultHolder myPlaylistList = (ResultHolder) o;
        // Null results are dropped, so the holder keeps its last non-null value.
        if (myPlaylistList != null) {
            viewModel.editPlaylistLiveData.j(myPlaylistList);
        }
    }
}
