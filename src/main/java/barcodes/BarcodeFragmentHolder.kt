package barcodes

import androidx.fragment.app.Fragment

/** The screen a history row belongs to: opening the row starts BarcodeActivity from its activity. */
class BarcodeFragmentHolder(val fragment: Fragment)
