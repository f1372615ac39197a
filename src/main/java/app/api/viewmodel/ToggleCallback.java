package app.api.viewmodel;

import v.c0;
import v.d;
import v.f_2;

public final class ToggleCallback implements f_2<Boolean> {

    public final ToggleViewModel viewModel;

    @Override
    public void a(d<Boolean> call, Throwable t) {
        viewModel.currentResult.statusCode = 123;
        viewModel.liveResult.j(viewModel.currentResult);
    }

    @Override
    public void b(d<Boolean> call, c0<Boolean> response) {
        // The response body is ignored: any 200 gives TRUE, while 123 or 124 leave the earlier
        // data, possibly an old TRUE.
        if (response.a.j_2 == 200) {
            viewModel.currentResult.statusCode = 200;
            viewModel.currentResult.data = Boolean.TRUE;
            viewModel.liveResult.j(viewModel.currentResult);
        } else {
            viewModel.currentResult.statusCode = 124;
            viewModel.liveResult.j(viewModel.currentResult);
        }
    }

    public ToggleCallback(ToggleViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
