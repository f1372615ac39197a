package app.library.viewmodel;

/**
 * Adds no fields or methods to m.q.x.
 */
public final class ProfileViewModel extends androidx.lifecycle.ViewModel {

}
