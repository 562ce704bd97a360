// Stand-in for the Alpha startup framework's project execute listener.
package i.b.a.a;

public interface i_2 {
    void onProjectStart();

    void onProjectFinish();
}
