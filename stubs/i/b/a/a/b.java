// Stand-in for the Alpha startup framework's config: whether it logs.
package i.b.a.a;

public class b {
    public static boolean loggable = true;

    public static boolean b() {
        return loggable;
    }
}
