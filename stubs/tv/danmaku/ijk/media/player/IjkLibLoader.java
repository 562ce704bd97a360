// Stands in for IjkPlayer's IjkLibLoader (how the player loads its native libraries).
package tv.danmaku.ijk.media.player;

public interface IjkLibLoader {
    void loadLibrary(String libName);
}
