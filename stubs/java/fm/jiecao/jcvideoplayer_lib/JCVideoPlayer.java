// Stand-in for the modified JCVideoPlayer's fm.jiecao.jcvideoplayer_lib.JCVideoPlayer (the served 5.7 lacks
// getState, setJcGetVideoTime and JCGetVideoTime). It decodes nothing: it keeps the player's state
// (normal 0, playing 2, pause 5; screens normal 0, list 1, fullscreen 2) and, while playing, moves the
// position on with the clock and reports it to the JCGetVideoTime about once a second.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import java.lang.ref.WeakReference;

public abstract class JCVideoPlayer extends FrameLayout implements View.OnClickListener {

    static final int CURRENT_STATE_NORMAL = 0;
    static final int CURRENT_STATE_PLAYING = 2;
    static final int CURRENT_STATE_PAUSE = 5;
    static final int SCREEN_WINDOW_FULLSCREEN = 2;
    private static final long TICK_MS = 1000;

    /** The player that plays, is paused or is fullscreen; at most one at a time. */
    private static WeakReference<JCVideoPlayer> current;

    public int currentState = CURRENT_STATE_NORMAL;
    public int currentScreen;
    public ImageView startButton;
    public SeekBar progressBar;
    public ImageView fullscreenButton;
    public ViewGroup topContainer;
    protected String url;
    protected int position;
    protected int duration;
    private int screenBeforeFullscreen;
    private long lastTick;
    private JCGetVideoTime jcGetVideoTime;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The position grows by the uptime passed since the last tick, not by decoding anything. setUp
     * sets duration to 0, and neither this class nor JCVideoPlayerStandard raises it, so the
     * progress bar never moves and videoTime always gets 0 as the duration, whereas the library
     * reports the media's real length.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (currentState != CURRENT_STATE_PLAYING) {
                return;
            }
            long now = SystemClock.uptimeMillis();
            position += (int) (now - lastTick);
            lastTick = now;
            if (duration > 0) {
                position = Math.min(position, duration);
                progressBar.setProgress((int) (100L * position / duration));
            }
            if (jcGetVideoTime != null) {
                jcGetVideoTime.videoTime(position, duration, currentScreen);
            }
            if (currentState == CURRENT_STATE_PLAYING) {
                handler.postDelayed(this, TICK_MS);
            }
        }
    };

    public JCVideoPlayer(Context context) {
        this(context, null);
    }

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF000000);

        topContainer = new LinearLayout(context);
        ((LinearLayout) topContainer).setGravity(Gravity.CENTER_VERTICAL);
        topContainer.setBackgroundColor(0x66000000);
        addView(topContainer, new LayoutParams(LayoutParams.MATCH_PARENT, dp(44), Gravity.TOP));

        LinearLayout bottom = new LinearLayout(context);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        bottom.setBackgroundColor(0x66000000);
        progressBar = new SeekBar(context);
        progressBar.setMax(100);
        bottom.addView(progressBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        fullscreenButton.setContentDescription("全屏");
        fullscreenButton.setOnClickListener(this);
        bottom.addView(fullscreenButton, new LinearLayout.LayoutParams(dp(44), dp(44)));
        addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, dp(44), Gravity.BOTTOM));

        startButton = new ImageView(context);
        startButton.setOnClickListener(this);
        addView(startButton, new LayoutParams(dp(56), dp(56), Gravity.CENTER));
        updateViews();
    }

    public void setUp(String url, int screen, Object... objects) {
        if (url != null && url.equals(this.url) && currentState != CURRENT_STATE_NORMAL) {
            return;
        }
        if (isCurrent()) {
            release();
        }
        this.url = url;
        this.currentScreen = screen;
        this.screenBeforeFullscreen = screen;
        this.position = 0;
        this.duration = 0;
        this.currentState = CURRENT_STATE_NORMAL;
        progressBar.setProgress(0);
        updateViews();
    }

    public int getState() {
        return currentState;
    }

    public void setJcGetVideoTime(JCGetVideoTime jcGetVideoTime) {
        this.jcGetVideoTime = jcGetVideoTime;
    }

    @Override
    public void onClick(View v) {
        // Starting needs a non-empty url, but nothing ever opens that url, whereas in the library
        // the start button prepares the media at that url and plays it.
        if (v == startButton) {
            if (url == null || url.isEmpty()) {
                return;
            }
            if (currentState == CURRENT_STATE_PLAYING) {
                currentState = CURRENT_STATE_PAUSE;
                handler.removeCallbacks(tick);
            } else {
                if (currentState != CURRENT_STATE_PAUSE) {
                    position = 0;
                }
                makeCurrent();
                currentState = CURRENT_STATE_PLAYING;
                lastTick = SystemClock.uptimeMillis();
                handler.removeCallbacks(tick);
                handler.postDelayed(tick, TICK_MS);
            }
            updateViews();
        } else if (v == fullscreenButton) {
            // Fullscreen here only switches currentScreen and the back button's visibility,
            // whereas the library's player opens a fullscreen copy of itself over the activity's
            // content.
            if (currentScreen == SCREEN_WINDOW_FULLSCREEN) {
                quitFullscreen();
            } else {
                makeCurrent();
                screenBeforeFullscreen = currentScreen;
                currentScreen = SCREEN_WINDOW_FULLSCREEN;
                updateViews();
            }
        }
    }

    /** Back to the screen the player had before fullscreen. */
    void quitFullscreen() {
        currentScreen = screenBeforeFullscreen;
        updateViews();
    }

    /** Stops this player and puts it back to its state after setUp. */
    void release() {
        handler.removeCallbacks(tick);
        currentState = CURRENT_STATE_NORMAL;
        position = 0;
        progressBar.setProgress(0);
        currentScreen = screenBeforeFullscreen;
        if (isCurrent()) {
            current = null;
        }
        updateViews();
    }

    private boolean isCurrent() {
        return current != null && current.get() == this;
    }

    private void makeCurrent() {
        JCVideoPlayer other = current == null ? null : current.get();
        if (other != null && other != this) {
            other.release();
        }
        current = new WeakReference<>(this);
    }

    protected void updateViews() {
        boolean playing = currentState == CURRENT_STATE_PLAYING;
        startButton.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        startButton.setContentDescription(playing ? "暂停" : "播放");
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (currentState == CURRENT_STATE_PLAYING || currentState == CURRENT_STATE_PAUSE) {
            release();
        }
    }

    protected int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public static void releaseAllVideos() {
        JCVideoPlayer player = current == null ? null : current.get();
        if (player != null) {
            player.release();
        }
        current = null;
    }

    /** Leaves fullscreen if a player is in it and says so; false lets the screen handle back. */
    public static boolean backPress() {
        JCVideoPlayer player = current == null ? null : current.get();
        if (player != null && player.currentScreen == SCREEN_WINDOW_FULLSCREEN) {
            player.quitFullscreen();
            return true;
        }
        return false;
    }
}
