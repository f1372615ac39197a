/*
 * Copies each non-null ResultHolder into MyPlaylistsViewModel.myPlaylistsLiveData. A null keeps
 * the previously shown list.
 */
package app.library.viewmodel;

import app.library.model.ResultHolder;

public final class MyPlaylistsListObserver implements androidx.lifecycle.Observer {
    public final MyPlaylistsViewModel viewModel;

    public MyPlaylistsListObserver(MyPlaylistsViewModel myPlaylistsViewModel) {
        this.viewModel = myPlaylistsViewModel;
    }

    @Override
    public void onChanged(Object o) {
        // The cast throws ClassCastException if the source emits something other than a
        // ResultHolder.
        ResultHolder myPlaylistList = (ResultHolder) o;
        if (myPlaylistList != null) {
            viewModel.myPlaylistsLiveData.setValue(myPlaylistList);
        }
    }
}
