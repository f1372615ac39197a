package app.library.viewmodel;

import app.api.viewmodel.TracksRequest;
import app.library.model.ResultHolder;

/**
 * Loads one page of tracks and forwards each non-null result to tracksLiveData.
 */
public final class TracksViewModel extends m.q.x {
    public TracksRequest getTracks;
    public m.q.p_2<ResultHolder> tracksLiveData;

    public final void loadTracks(int offset, int limit) {
        // A new instance is installed before every fetch, so each call starts from its own holder.
        getTracks.setLiveData(new m.q.p_2<>());

        // limit is passed before offset here, the reverse of loadTracks' parameter order.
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

        // Each call registers one more observer. Null results are not forwarded.
        getTracks.liveData.e(new m.q.q_2() {
            @Override
            public void a(Object o) {
                ResultHolder resultHolder = (ResultHolder) o;
                if (resultHolder != null) {
                    TracksViewModel.this.tracksLiveData.j(resultHolder);
                }
            }
        });
    }

    public TracksViewModel(TracksRequest getTracks) {
        super();

        this.getTracks =  getTracks;

        this.tracksLiveData = new m.q.p_2<>();
    }
}
