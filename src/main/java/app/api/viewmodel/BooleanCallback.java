package app.api.viewmodel;

import v.c0;
import v.d;
import v.f_2;

public final class BooleanCallback implements f_2<Boolean> {

    public final BooleanViewModel viewModel;

    @Override
    public void a(d<Boolean> call, Throwable t) {
        viewModel.currentResult.statusCode = 123;
        viewModel.liveResult.j(viewModel.currentResult);
    }

    @Override
    public void b(d<Boolean> call, c0<Boolean> response) {
        // Data is TRUE for 200 and never set on 123 or 124, so it may still hold TRUE from an
        // earlier success.
        if (response.a.j_2 == 200) {
            viewModel.currentResult.statusCode = 200;
            viewModel.currentResult.data = Boolean.TRUE;
            viewModel.liveResult.j(viewModel.currentResult);
        } else {
            viewModel.currentResult.statusCode = 124;
            viewModel.liveResult.j(viewModel.currentResult);
        }
    }

    public BooleanCallback(BooleanViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
