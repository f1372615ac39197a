package app.library.viewmodel;

import app.library.model.ResultHolder;
import m.q.q_2;

/**
 * Writes only non-null values into owner.editResult, which is kept apart from deleteResult so the
 * two outcomes never share a holder.
 */
public final class EditPlaylistResultObserver<T> implements q_2 {
    public final EditPlaylistViewModel owner;

    public EditPlaylistResultObserver(EditPlaylistViewModel editPlaylistViewModel) {
        this.owner = editPlaylistViewModel;
    }

    @Override // m.q.q_2
    public void a(Object o) {
        ResultHolder editResult = (ResultHolder) o;
        if (editResult != null) {
            this.owner.editResult.j(editResult);
        }
    }
}
