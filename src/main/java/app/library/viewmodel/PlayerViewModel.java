package app.library.viewmodel;

import androidx.lifecycle.ViewModel;

/** The full player's view model; the player state itself lives in MyApplication. */
public final class PlayerViewModel extends ViewModel {
}
