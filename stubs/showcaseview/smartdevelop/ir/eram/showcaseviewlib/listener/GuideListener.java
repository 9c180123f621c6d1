// Stand-in for showcaseview's dismiss callback (smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener).
package smartdevelop.ir.eram.showcaseviewlib.listener;

import android.view.View;

public interface GuideListener {
    void onDismiss(View view);
}
