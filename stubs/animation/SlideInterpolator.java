// Stand-in for the exit-ad panel's slide curve (PremiumHelper, not served): Material's fast-out-slow-in curve.
package animation;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public class SlideInterpolator extends FastOutSlowInInterpolator {
}
