// Stand-in for the modified JCVideoPlayer's fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard: the player
// of JCVideoPlayer with a title and back button on top (back shown in fullscreen) and a thumbnail shown
// until playing starts.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Unlike the library class, which inflates its own layout of controls, this builds in code only a
 * thumbnail, a back button that only quits fullscreen, and a single-line title taken from setUp's
 * first extra argument.
 */
public class JCVideoPlayerStandard extends JCVideoPlayer {

    public ImageView backButton;
    public ImageView thumbImageView;
    private TextView titleTextView;

    public JCVideoPlayerStandard(Context context) {
        this(context, null);
    }

    public JCVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumbImageView, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        backButton.setContentDescription("返回");
        backButton.setOnClickListener(this);
        topContainer.addView(backButton, new LinearLayout.LayoutParams(dp(44), dp(44)));
        titleTextView = new TextView(context);
        titleTextView.setTextColor(0xFFFFFFFF);
        titleTextView.setSingleLine(true);
        topContainer.addView(titleTextView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        updateViews();
    }

    @Override
    public void setUp(String url, int screen, Object... objects) {
        super.setUp(url, screen, objects);
        titleTextView.setText(objects != null && objects.length > 0 && objects[0] != null ? String.valueOf(objects[0]) : "");
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            if (currentScreen == SCREEN_WINDOW_FULLSCREEN) {
                quitFullscreen();
            }
            return;
        }
        super.onClick(v);
    }

    @Override
    protected void updateViews() {
        super.updateViews();
        if (thumbImageView == null) {
            return;
        }
        thumbImageView.setVisibility(currentState == CURRENT_STATE_NORMAL ? View.VISIBLE : View.GONE);
        backButton.setVisibility(currentScreen == SCREEN_WINDOW_FULLSCREEN ? View.VISIBLE : View.GONE);
    }
}
