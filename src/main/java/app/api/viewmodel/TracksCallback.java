package app.api.viewmodel;

import com.evranix.masterPackage.models.Track;

import java.util.ArrayList;

import v.c0;
import v.d;
import v.f_2;

/**
 * On 200 it stores response.b as data; on 124 or 123 data keeps whatever the previous call left
 * there.
 */
public final class TracksCallback implements f_2<ArrayList<Track>> {

    public final TracksViewModel viewModel;

    @Override
    public void a(d<ArrayList<Track>> call, Throwable t) {
        viewModel.currentResult.statusCode = 123;
        viewModel.liveResult.j(viewModel.currentResult);
    }

    @Override
    public void b(d<ArrayList<Track>> call, c0<ArrayList<Track>> response) {
        if (response.a.j_2 == 200) {
            viewModel.currentResult.statusCode = 200;
            viewModel.currentResult.data = response.b;
            viewModel.liveResult.j(viewModel.currentResult);
        } else {
            viewModel.currentResult.statusCode = 124;
            viewModel.liveResult.j(viewModel.currentResult);
        }
    }

    public TracksCallback(TracksViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
