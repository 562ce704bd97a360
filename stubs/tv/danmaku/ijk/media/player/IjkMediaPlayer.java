// Stands in for IjkPlayer's IjkMediaPlayer (a native ffmpeg player): a player device without a decoder.
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.DataInputStream;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.BufferedReader;
import java.io.PushbackInputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads the source to learn its length (an HLS playlist's segment times, or an MP4's movie header)
 * and then plays it on the clock: the position advances with time while playing and the
 * completion comes at the end. A source that can't be read or isn't a known format is reported
 * to the error listener. Callbacks run on the main looper.
 */
public class IjkMediaPlayer implements IMediaPlayer {
    public static final int OPT_CATEGORY_PLAYER = 4;
    private static final int MEDIA_ERROR_UNKNOWN = 1, MEDIA_ERROR_IO = -1004, MEDIA_ERROR_UNSUPPORTED = -1010;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Long> options = new HashMap<>();
    private final Runnable completion = this::onEnd;
    private Context context;
    private Uri uri;
    private FileDescriptor fileDescriptor;
    private Surface surface;
    private SurfaceHolder holder;
    private volatile boolean released;
    private boolean prepared, playing, completed, rendered, looping, screenOnWhilePlaying;
    private long duration, position, startedAt;
    private int videoWidth, videoHeight;
    private float leftVolume = 1, rightVolume = 1;
    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnBufferingUpdateListener onBufferingUpdateListener;
    private OnErrorListener onErrorListener;
    private OnInfoListener onInfoListener;
    private OnSeekCompleteListener onSeekCompleteListener;

    public IjkMediaPlayer(IjkLibLoader libLoader) {
        // Nothing native to load: this player runs on the JVM.
    }

    public void setOption(int category, String name, long value) {
        // Options are only stored; prepareAsync reads just the player start-on-prepared option,
        // while the native player applies each option it knows.
        options.put(category + ":" + name, value);
    }

    public void setDataSource(Context context, Uri uri) {
        if (uri == null || uri.toString().isEmpty()) throw new IllegalArgumentException("empty data source");
        this.context = context;
        this.uri = uri;
    }

    public void setDataSource(String path) {
        setDataSource(null, path == null ? null : Uri.parse(path));
    }

    public void setDataSource(FileDescriptor fd) {
        if (fd == null || !fd.valid()) throw new IllegalArgumentException("invalid file descriptor");
        fileDescriptor = fd;
    }

    public void prepareAsync() {
        if (uri == null && fileDescriptor == null) throw new IllegalStateException("no data source");
        new Thread(() -> {
            int error = 0;
            try (InputStream in = open(uri, fileDescriptor)) {
                probe(new PushbackInputStream(in, 7), uri == null ? null : uri.toString());
                if (duration <= 0) error = MEDIA_ERROR_UNSUPPORTED;
            } catch (IOException | RuntimeException e) {
                error = MEDIA_ERROR_IO;
            }
            final int extra = error;
            handler.post(() -> {
                if (released) return;
                if (extra != 0) {
                    // An unhandled error ends playback, as the listener's contract says.
                    if (onErrorListener == null || !onErrorListener.onError(this, MEDIA_ERROR_UNKNOWN, extra)) {
                        if (onCompletionListener != null) onCompletionListener.onCompletion(this);
                    }
                    return;
                }
                prepared = true;
                Long startOnPrepared = options.get(OPT_CATEGORY_PLAYER + ":start-on-prepared");
                if (startOnPrepared != null && startOnPrepared == 1) start();
                if (onPreparedListener != null) onPreparedListener.onPrepared(this);
                // Preparing has read the source, so all of it counts as buffered.
                if (onBufferingUpdateListener != null) onBufferingUpdateListener.onBufferingUpdate(this, 100);
            });
        }, "IjkMediaPlayer-prepare").start();
    }

    public void start() {
        if (!prepared || released) throw new IllegalStateException("start called before the player is prepared");
        if (playing) return;
        if (completed) position = 0;
        completed = false;
        playing = true;
        startedAt = SystemClock.uptimeMillis();
        handler.postDelayed(completion, duration - position);
        updateScreenOn();
        // Sent on the first start after preparing whether or not a surface is set; the native
        // player sends it once a decoded frame is shown.
        if (!rendered) {
            // The first frame after preparing.
            rendered = true;
            handler.post(() -> {
                if (onInfoListener != null) onInfoListener.onInfo(this, MEDIA_INFO_VIDEO_RENDERING_START, 0);
            });
        }
    }

    public void pause() {
        if (!playing) return;
        position = getCurrentPosition();
        playing = false;
        handler.removeCallbacks(completion);
        updateScreenOn();
    }

    public void stop() {
        pause();
        prepared = false;
        rendered = false;
        position = 0;
    }

    public void seekTo(long msec) {
        if (!prepared) throw new IllegalStateException("seekTo called before the player is prepared");
        position = Math.max(0, Math.min(msec, duration));
        completed = false;
        startedAt = SystemClock.uptimeMillis();
        if (playing) {
            handler.removeCallbacks(completion);
            handler.postDelayed(completion, duration - position);
        }
        handler.post(() -> {
            if (onSeekCompleteListener != null) onSeekCompleteListener.onSeekComplete(this);
        });
    }

    public boolean isPlaying() {
        return playing;
    }

    /**
     * The position follows the clock alone, so it never stalls for buffering and no
     * buffering-start or buffering-end info is sent, unlike the native player.
     */
    public long getCurrentPosition() {
        return playing ? Math.min(duration, position + SystemClock.uptimeMillis() - startedAt) : position;
    }

    public long getDuration() {
        return prepared ? duration : 0;
    }

    public int getVideoWidth() {
        // Zero for HLS sources, whose playlists give no size; the native player reports the
        // decoded picture size.
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public void setVolume(float leftVolume, float rightVolume) {
        // Stored only; no sound is played, so volume has no effect here, unlike the native player.
        this.leftVolume = leftVolume;
        this.rightVolume = rightVolume;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setScreenOnWhilePlaying(boolean screenOn) {
        screenOnWhilePlaying = screenOn;
        updateScreenOn();
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
        holder = null;
    }

    public void setDisplay(SurfaceHolder holder) {
        this.holder = holder;
        surface = holder == null ? null : holder.getSurface();
        updateScreenOn();
    }

    public void release() {
        released = true;
        playing = false;
        prepared = false;
        handler.removeCallbacksAndMessages(null);
        surface = null;
        holder = null;
        onPreparedListener = null;
        onCompletionListener = null;
        onBufferingUpdateListener = null;
        onErrorListener = null;
        onInfoListener = null;
        onSeekCompleteListener = null;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        onBufferingUpdateListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }

    private void onEnd() {
        if (looping) {
            position = 0;
            startedAt = SystemClock.uptimeMillis();
            handler.postDelayed(completion, duration);
            return;
        }
        position = duration;
        playing = false;
        completed = true;
        updateScreenOn();
        if (onCompletionListener != null) onCompletionListener.onCompletion(this);
    }

    private void updateScreenOn() {
        if (holder != null) holder.setKeepScreenOn(screenOnWhilePlaying && playing);
    }

    private InputStream open(Uri uri, FileDescriptor fd) throws IOException {
        if (uri == null) return new FileInputStream(fd);
        String scheme = uri.getScheme();
        if (scheme == null || "file".equals(scheme)) return new FileInputStream(uri.getPath());
        if ("http".equals(scheme) || "https".equals(scheme)) return new URL(uri.toString()).openStream();
        if (context == null) throw new IOException("no context to open " + uri);
        return context.getContentResolver().openInputStream(uri);
    }

    /** Sets duration (and the picture size where the source tells it) from the source's header. */
    private void probe(PushbackInputStream in, String location) throws IOException {
        byte[] head = new byte[7];
        int n = in.read(head);
        if (n > 0) in.unread(head, 0, n);
        if (n == 7 && new String(head, StandardCharsets.US_ASCII).equals("#EXTM3U")) {
            readPlaylist(in, location);
        } else {
            // Any source not starting with #EXTM3U is read as MP4 boxes, so other containers the
            // native player plays, such as FLV, fail here or leave duration at zero and are
            // reported unsupported.
            readBoxes(new DataInputStream(in), Long.MAX_VALUE);
        }
    }

    /** HLS: the sum of the segments' #EXTINF times; a master playlist is followed to its first variant. */
    private void readPlaylist(InputStream in, String location) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        double seconds = 0;
        String variant = null;
        boolean streamInf = false;
        for (String line; (line = reader.readLine()) != null; ) {
            line = line.trim();
            if (line.startsWith("#EXTINF:")) {
                seconds += Double.parseDouble(line.substring(8).split(",")[0]);
            } else if (line.startsWith("#EXT-X-STREAM-INF")) {
                streamInf = true;
            } else if (streamInf && variant == null && !line.isEmpty() && !line.startsWith("#")) {
                variant = line;
            }
        }
        // A live playlist gives only the listed segments' total, so playback here ends after that
        // span, where the native player keeps loading new segments.
        duration = Math.round(seconds * 1000);
        if (duration == 0 && variant != null && location != null) {
            Uri next = Uri.parse(new URL(new URL(location), variant).toString());
            try (InputStream variantIn = open(next, null)) {
                readPlaylist(variantIn, next.toString());
            }
        }
    }

    /** MP4 (ISO base media): the movie header's duration and the largest track header size. */
    private void readBoxes(DataInputStream in, long length) throws IOException {
        while (length > 8) {
            long size = in.readInt() & 0xffffffffL;
            String type = new String(new byte[]{in.readByte(), in.readByte(), in.readByte(), in.readByte()}, StandardCharsets.US_ASCII);
            long header = 8;
            if (size == 1) {
                size = in.readLong();
                header = 16;
            }
            if (size < header || size > length) throw new IOException("bad box " + type);
            length -= size;
            long body = size - header;
            if (type.equals("moov") || type.equals("trak")) {
                readBoxes(in, body);
                if (type.equals("moov")) return;
                continue;
            }
            if (type.equals("mvhd")) {
                int version = in.readInt() >>> 24;
                in.skipBytes(version == 1 ? 16 : 8);
                long timescale = in.readInt() & 0xffffffffL;
                long units = version == 1 ? in.readLong() : in.readInt() & 0xffffffffL;
                duration = timescale == 0 ? 0 : units * 1000 / timescale;
                body -= version == 1 ? 32 : 20;
            } else if (type.equals("tkhd")) {
                int version = in.readInt() >>> 24;
                in.skipBytes(version == 1 ? 84 : 72);
                videoWidth = Math.max(videoWidth, in.readInt() >>> 16);
                videoHeight = Math.max(videoHeight, in.readInt() >>> 16);
                body -= version == 1 ? 96 : 84;
            }
            while (body > 0) {
                int skipped = in.skipBytes((int) Math.min(body, Integer.MAX_VALUE));
                if (skipped <= 0) throw new IOException("truncated box " + type);
                body -= skipped;
            }
        }
    }
}
