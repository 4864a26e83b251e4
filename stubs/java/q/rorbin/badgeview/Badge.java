// Stand-in for BadgeView's q.rorbin.badgeview.Badge (not served): the calls the app makes on a badge.
package q.rorbin.badgeview;

import android.view.View;

public interface Badge {

    Badge bindTarget(View targetView);

    Badge setBadgeText(String badgeText);

    Badge setBadgeBackgroundColor(int color);

    Badge setBadgeTextColor(int color);

    Badge setBadgeTextSize(float size, boolean isSpValue);

    Badge setBadgeGravity(int gravity);

    Badge setOnDragStateChangedListener(OnDragStateChangedListener listener);

    void hide(boolean animate);

    interface OnDragStateChangedListener {

        void onDragStateChanged(int dragState, Badge badge, View targetView);
    }
}
