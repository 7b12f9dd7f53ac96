/*
 * Returns an ImagePickerViewModel bound to the given Application for every request; the cast is
 * unchecked, so it only holds when modelClass is that class.
 */
package app.imagepicker.ui

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Makes the picker's ImagePickerViewModel for the application.
 */
class ImagePickerViewModelFactory(private val application: Application) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ImagePickerViewModel(application) as T
}
