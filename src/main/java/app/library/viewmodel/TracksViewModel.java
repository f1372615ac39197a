/*
 * Fetches a range of tracks on demand and relays each non-null result into tracksLiveData.
 */
package app.library.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import app.api.viewmodel.TracksRequest;
import app.library.model.ResultHolder;

public final class TracksViewModel extends ViewModel {
    public TracksRequest getTracks;
    public MutableLiveData<ResultHolder> tracksLiveData;

    /**
     * Each call creates a new source LiveData, starts the fetch, and then adds another permanent
     * observer. Earlier observers stay attached to earlier sources, so results from an older call
     * can still reach tracksLiveData.
     */
    public final void loadTracks(int offset, int limit) {
        getTracks.setLiveData(new MutableLiveData<>());

        // The limit and offset are passed fourth and fifth. The other fixed arguments are the same
        // on every call.
        TracksRequest.fetchTracks(
                getTracks,
                0,
                0,
                limit,
                offset,
                0,
                0,
                false,
                "",115);

        // This observer is attached after the fetch starts. observeForever still delivers any
        // value already set, so a result that arrives early is not lost.
        getTracks.liveData.observeForever(new Observer() {
            @Override
            public void onChanged(Object o) {
                ResultHolder resultHolder = (ResultHolder) o;
                if (resultHolder != null) {
                    TracksViewModel.this.tracksLiveData.setValue(resultHolder);
                }
            }
        });
    }

    /**
     * Only stores the request and an empty holder. No fetch runs until loadTracks is called.
     */
    public TracksViewModel(TracksRequest getTracks) {
        super();

        this.getTracks =  getTracks;

        this.tracksLiveData = new MutableLiveData<>();
    }
}
