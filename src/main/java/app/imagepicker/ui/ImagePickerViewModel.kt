package app.imagepicker.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.selredex.imagepicker.model.Config
import imagepicker.result.MessageSeries

/**
 * Shared by ImagePickerActivity and FolderListFragment: the picker's settings and the images
 * MediaImageLoader found.
 */
class ImagePickerViewModel(application: Application) : AndroidViewModel(application) {
    var config: Config = Config()
    val images: MutableLiveData<MessageSeries> = MutableLiveData()
}
