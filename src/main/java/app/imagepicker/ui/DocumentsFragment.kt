package app.imagepicker.ui

/**
 * What MediaImageLoader.MediaQueryTask reports to: the view model that gets the images, and the
 * error when the query fails.
 */
interface DocumentsFragment {
    val viewModel: ImagePickerViewModel

    fun onError(error: Throwable)
}
