// Stand-in for CameraX's config holder: the state lookup and its settings.
package unnamed;

public final class qf {
    public final of a;
    public final Object b;

    public qf(of states, Object settings) {
        this.a = states;
        this.b = settings;
    }
}
