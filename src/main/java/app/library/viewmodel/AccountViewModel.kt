package app.library.viewmodel

import androidx.lifecycle.ViewModel

/** The account screen's view model; the screen keeps no state in it. */
class AccountViewModel : ViewModel()
