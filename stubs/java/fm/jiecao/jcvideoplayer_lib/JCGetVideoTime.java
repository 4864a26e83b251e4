// Stand-in for the modified JCVideoPlayer's fm.jiecao.jcvideoplayer_lib.JCGetVideoTime (in no served
// version): told the play position (ms), the duration (ms, 0 while unknown) and the screen as playing goes on.
package fm.jiecao.jcvideoplayer_lib;

public interface JCGetVideoTime {

    void videoTime(int position, int duration, int screen);
}
