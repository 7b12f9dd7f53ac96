package com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.create

/**
 * The create tab as the vCard, location and Wi-Fi tile listeners name it (ActionClickListener2 2,
 * IntentClickListener 3, MenuClickListener2 3); the tab is [CreateBarcodeFragment].
 */
open class CreateTabFragment : CreateQrCodeFragment()
