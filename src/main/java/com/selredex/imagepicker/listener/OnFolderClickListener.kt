package com.selredex.imagepicker.listener

import imagepicker.model.Folder

/**
 * Told which folder of the picker's folder list was tapped.
 */
interface OnFolderClickListener {
    /**
     * Called with the tapped folder; the picker then shows its images.
     */
    fun onFolderClick(folder: Folder)
}
