package app.library.viewmodel;

/**
 * Adds no fields or methods to androidx.lifecycle.ViewModel.
 */
public final class ProfileViewModel extends androidx.lifecycle.ViewModel {

}
