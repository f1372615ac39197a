/*
 * Copies each non-null ResultHolder into MyPlaylistsViewModel.editPlaylistLiveData, the holder for
 * edit results rather than the playlist list.
 */
package app.library.viewmodel;

import app.library.model.ResultHolder;

public final class MyPlaylistsDataObserver implements androidx.lifecycle.Observer {
    public final MyPlaylistsViewModel viewModel;

    public MyPlaylistsDataObserver(MyPlaylistsViewModel myPlaylistsViewModel) {
        this.viewModel= myPlaylistsViewModel;
    }

    @Override
    public void onChanged(Object o)
    {
        // The raw Observer makes this cast throw ClassCastException for any other value type.
        ResultHolder editResult = (ResultHolder) o;
        if (editResult != null) {
            viewModel.editPlaylistLiveData.setValue(editResult);
        }
    }
}
