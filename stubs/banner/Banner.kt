// Stand-in for PremiumHelper's loaded banner (ad SDKs not served): shows no ad; nothing ever creates one.
package banner

import android.view.View

class Banner(val view: View?)
