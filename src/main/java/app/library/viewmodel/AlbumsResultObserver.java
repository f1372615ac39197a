package app.library.viewmodel;

import app.library.model.ResultHolder;
import m.q.q_2;

/**
 * Writes only non-null values into owner.albumsResult; a value of any other type throws
 * ClassCastException at the cast.
 */
public final class AlbumsResultObserver<T> implements q_2 {
    public final MainViewModel owner;

    public AlbumsResultObserver(MainViewModel mainViewModel) {
        this.owner = mainViewModel;
    }

    @Override // m.q.q_2
    public void a(Object o) {
        ResultHolder albumsResult = (ResultHolder) o;
        if (albumsResult != null) {
            this.owner.albumsResult.j(albumsResult);
        }
    }
}
