package app.library.viewmodel;

import app.library.model.ResultHolder;
import m.q.q_2;

/**
 * Writes only non-null values into owner.deleteResult. Edit results go to editResult through
 * EditPlaylistResultObserver.
 */
public final class DeletePlaylistResultObserver<T> implements q_2 {
    public final EditPlaylistViewModel owner;

    public DeletePlaylistResultObserver(EditPlaylistViewModel editPlaylistViewModel) {
        this.owner = editPlaylistViewModel;
    }

    @Override // m.q.q_2
    public void a(Object o) {
        ResultHolder deleteResult = (ResultHolder) o;
        if (deleteResult != null) {
            this.owner.deleteResult.j(deleteResult);
        }
    }
}
