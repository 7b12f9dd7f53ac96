package com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.create

import androidx.fragment.app.Fragment

/**
 * The QR module's "create" tab. Its click listeners (kind-switch listeners in app.documents.dialogs)
 * reach the host through requireContext() and requireActivity(). The tab itself is
 * [CreateBarcodeFragment], which is also this class and [CreateTabFragment], the two other names
 * the tile listeners cast the tab to.
 */
open class CreateQrCodeFragment : Fragment()
