package imagepicker.result

/**
 * Where the picker's MediaStore load stands: under way, done, or failed.
 */
sealed class LoadStatus {
    object Loading : LoadStatus()

    object Success : LoadStatus()

    object Failed : LoadStatus()
}
