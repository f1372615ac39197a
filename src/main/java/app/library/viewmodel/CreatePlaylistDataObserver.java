/*
 * Relays each non-null ResultHolder into CreatePlaylistViewModel.createPlaylistLiveData and
 * ignores null, so the last result stays in place.
 */
package app.library.viewmodel;

import app.library.model.ResultHolder;

public final class CreatePlaylistDataObserver implements androidx.lifecycle.Observer {
    public final CreatePlaylistViewModel viewModel;

    public CreatePlaylistDataObserver(CreatePlaylistViewModel createPlaylistViewModel) {
        this.viewModel = createPlaylistViewModel;
    }

    @Override
    public void onChanged(Object o) {
        // The raw Observer means any non-ResultHolder value throws ClassCastException at this
        // cast.
        ResultHolder resultHolder = (ResultHolder) o;
        if (resultHolder != null) {
            viewModel.createPlaylistLiveData.setValue(resultHolder);
        }
    }
}
