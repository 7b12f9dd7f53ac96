package common

import androidx.appcompat.app.AppCompatActivity

/**
 * Base class of the QR module's screens (barcode, full-screen code, create, save as image,
 * supported formats); the shared toolbar handlers take it as their owner.
 */
open class BaseActivity : AppCompatActivity()
