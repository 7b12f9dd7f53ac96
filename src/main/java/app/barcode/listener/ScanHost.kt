package app.barcode.listener

/**
 * The decoder's callback: the screen ([scanner], a ScannerFragment) that gets the decoded codes.
 */
class ScanHost(val scanner: Any)
